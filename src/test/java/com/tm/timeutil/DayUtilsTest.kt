/*
 * Tests DayUtils day boundaries and timestamp text in a fixed GMT+01:00 zone. The default zone is
 * saved first and restored after each test.
 */
package com.tm.timeutil

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import java.util.TimeZone

class DayUtilsTest {
    private val zone = TimeZone.getDefault()
    private val hour = 3600000L

    @Before
    fun oneHourEast() = TimeZone.setDefault(TimeZone.getTimeZone("GMT+01:00"))

    @After
    fun restore() = TimeZone.setDefault(zone)

    @Test
    fun daysStartAtLocalMidnightAndRoundAtNoon() {
        // Ten UTC days minus one hour is a local midnight at GMT+01:00. Plus 23 hours is still
        // that day, and endOfDay is one millisecond before the next midnight. Plus 11 hours rounds
        // back to this midnight, and plus 12 hours rounds forward to the next.
        val localMidnight = 10 * 24 * hour - hour
        assertEquals(localMidnight, DayUtils.startOfDay(localMidnight + 23 * hour))
        assertEquals(localMidnight + 24 * hour - 1, DayUtils.endOfDay(localMidnight))
        assertEquals(localMidnight, DayUtils.startOfNearestDay(localMidnight + 11 * hour))
        assertEquals(localMidnight + 24 * hour, DayUtils.startOfNearestDay(localMidnight + 12 * hour))
    }

    @Test
    fun timestampsAreHexWithTheirZoneOffset() {
        // 0x3e8 is 1000 ms, and 0x36ee80 is 3600000 ms, the one-hour zone offset.
        assertEquals("3e8#36ee80", DayUtils.formatTimestamp(1000L))
    }
}
