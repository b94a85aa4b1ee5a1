/*
 * Tests how RatTraceAggregator turns RATTrace change points into per-day durations for each
 * NetworkClass, filtered by RadioAccessTechnology. The setup switches to UTC and traces yesterday:
 * 4G at 01:00, WiFi at 02:00 and 3G at 04:00. Each class lasts until the next change, and the last
 * one lasts until now, split at local midnight. Teardown clears the shared trace and restores the
 * zone.
 */
package com.tm.trace.rat

import com.ixvoza.netperform.data.NetPerformData.RadioAccessTechnology
import com.tm.core.Config
import com.tm.network.NetworkInformation.NetworkClass
import com.tm.timeutil.DayUtils
import com.tm.trace.RATTrace
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import java.util.Calendar
import java.util.SimpleTimeZone
import java.util.TimeZone

class RatTraceAggregatorTest {
    private val zone = TimeZone.getDefault()
    private val hour = 3600000L
    /**
     * Set in setup to the local midnight that starts the day before today.
     */
    private var yesterday = 0L

    @Before
    fun trace() {
        TimeZone.setDefault(TimeZone.getTimeZone("UTC"))
        yesterday = DayUtils.startOfDay(Config.currentTimeMillis()) - 24 * hour
        RATTrace.clear()
        RATTrace.update(NetworkClass.CLASS_4G, yesterday + hour)
        RATTrace.update(NetworkClass.CLASS_WIFI, yesterday + 2 * hour)
        RATTrace.update(NetworkClass.CLASS_3G, yesterday + 4 * hour)
    }

    @After
    fun restore() {
        RATTrace.clear()
        TimeZone.setDefault(zone)
    }

    @Test
    fun sumsEachDaysTimePerNetworkClass() {
        // A span of 3 gives three day keys. Yesterday's slice is 4G 01:00-02:00 = 1h, WiFi
        // 02:00-04:00 = 2h and 3G 04:00-24:00 = 20h. The hour before the first change counts for
        // no class.
        val days = RatTraceAggregator(3, RadioAccessTechnology.MOBILE_AND_WIFI).aggregate()

        assertEquals(3, days.size)
        val slice = days[yesterday]!!.getDurations()
        assertEquals(hour, slice[NetworkClass.CLASS_4G])
        assertEquals(2 * hour, slice[NetworkClass.CLASS_WIFI])
        assertEquals(20 * hour, slice[NetworkClass.CLASS_3G])
    }

    @Test
    fun mobileOnlyLeavesWifiOutAndOtherTechnologiesAddNothing() {
        // MOBILE_ONLY has no WiFi key at all. WIFI_ONLY gives an empty map for yesterday with this
        // trace.
        assertNull(RatTraceAggregator(3, RadioAccessTechnology.MOBILE_ONLY).aggregate()[yesterday]!!.getDurations()[NetworkClass.CLASS_WIFI])
        assertEquals(emptyMap<NetworkClass, Long>(), RatTraceAggregator(3, RadioAccessTechnology.WIFI_ONLY).aggregate()[yesterday]!!.getDurations())
    }

    @Test
    fun timeCountsForTheDayItWasSpentOn() {
        RATTrace.clear()
        RATTrace.update(NetworkClass.CLASS_4G, yesterday + 13 * hour)
        RATTrace.update(NetworkClass.CLASS_3G, yesterday + 22 * hour)

        val days = RatTraceAggregator(3, RadioAccessTechnology.MOBILE_AND_WIFI).aggregate()

        // 4G from 13:00 to 22:00 is 9h, and 3G from 22:00 to midnight is 2h on yesterday. The rest
        // of 3G, from today's midnight to now, is credited to today. The 5 s tolerance covers the
        // clock being read again.
        assertEquals(9 * hour, days[yesterday]!!.getDurations()[NetworkClass.CLASS_4G])
        assertEquals(2 * hour, days[yesterday]!!.getDurations()[NetworkClass.CLASS_3G])
        assertEquals((Config.currentTimeMillis() - yesterday - 24 * hour).toDouble(), days[yesterday + 24 * hour]!!.getDurations()[NetworkClass.CLASS_3G]!!.toDouble(), 5000.0)
    }

    @Test
    fun dayKeysStayLocalMidnightsAfterAClockChange() {
        // summer time began yesterday at 02:00
        val c = Calendar.getInstance().apply { add(Calendar.DAY_OF_YEAR, -1) }
        // A one-hour raw offset whose summer time starts yesterday at 02:00, taking an exact day
        // of the month because dayOfWeek is 0, and ends six months later. Yesterday is then 23
        // hours long, yet the keys must still equal startOfDaysAgo for 2, 1 and 0, oldest first.
        TimeZone.setDefault(SimpleTimeZone(hour.toInt(), "T", c[Calendar.MONTH], c[Calendar.DAY_OF_MONTH], 0, 2 * hour.toInt(),
            (c[Calendar.MONTH] + 6) % 12, 1, 0, 2 * hour.toInt()))

        assertEquals((2 downTo 0).map { DayUtils.startOfDaysAgo(it) },
            RatTraceAggregator(3, RadioAccessTechnology.MOBILE_AND_WIFI).aggregate().keys.toList())
    }
}
