/*
 * Exercises the weekly consumption history screen reached from the consumption tab's history icon.
 * history() seeds usage access, a 5 GiB plan and the given apps' traffic, opens the tab, taps the
 * icon and idles the main looper so the fragment transaction has run before the view is fetched.
 * Tests then wait on the totals, the chart data or the range label, which change only after the
 * asynchronous usage replies.
 */
package com.veldato.coco.views.consumption.history

import android.os.Looper
import android.view.View
import android.widget.TextView
import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.data.BarDataSet
import com.tm.util.OptInOutMonitor
import com.veldato.coco.R
import com.veldato.coco.views.consumption.ConsumptionRig
import com.veldato.coco.views.consumption.ConsumptionRig.GIB
import com.veldato.coco.views.consumption.ConsumptionRig.Use
import com.veldato.coco.views.consumption.ConsumptionRig.fragment
import com.veldato.coco.views.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testsupport.SystemStats
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.time.temporal.TemporalAdjusters
import java.util.TimeZone

@RunWith(RobolectricTestRunner::class)
class ConsumptionHistoryDataTest {
    private lateinit var activity: MainActivity

    /** The history screen, opened from the consumption tab's history icon. */
    private fun history(vararg uses: Use): View {
        SystemStats.usageAccess(true)
        ConsumptionRig.plan(5 * GIB)
        ConsumptionRig.usage(*uses)
        activity = ConsumptionRig.openTab(R.id.consumption_main)
        activity.findViewById<View>(R.id.imgHistoryData).performClick()
        // Running the queued transaction here attaches the history fragment before it is looked
        // up.
        shadowOf(Looper.getMainLooper()).idle()
        return activity.fragment(ConsumptionHistoryData::class.java)!!.requireView()
    }

    private fun total(screen: View, id: Int) = screen.findViewById<TextView>(id).text.toString()

    @Test
    fun weekChartsAndTotalsShowTheDailyUse() {
        val screen = history(Use("com.example.video", "Video", 10_101, mobile = 2 * GIB, wifi = 3 * GIB))
        // The wait ends on the exact string 2.00 for Video's 2 GiB of mobile use; these totals
        // carry no unit suffix.
        ConsumptionRig.until { total(screen, R.id.txtHistoryMobileData) == String.format("%.2f", 2f) }

        assertEquals(String.format("%.2f", 3f), total(screen, R.id.txtHistoryWifiData))
        val bars = screen.findViewById<BarChart>(R.id.chartWifi).data.getDataSetByIndex(0) as BarDataSet
        // The first wifi data set's bars sum to the app's 3 GiB, so splitting the week by day
        // loses nothing.
        assertEquals(3f, bars.entries.sumOf { it.y.toDouble() }.toFloat(), 0.001f)
    }

    @Test
    fun aFailedQueryTakesTheLoadingAway() {
        // Opting out before the screen opens makes its first query fail.
        OptInOutMonitor().optOutIfOptedIn() // the usage queries answer NetPerformInactive
        val screen = history()
        ConsumptionRig.until { !ConsumptionRig.visible(screen.findViewById(R.id.layLoading)) }
    }

    @Test
    fun aReplyAfterTheScreenWasLeftIsDropped() {
        val screen = history(Use("com.example.video", "Video", 10_101, mobile = 2 * GIB, wifi = 3 * GIB))
        // The parent fragment manager is captured now, because after the back press the history
        // fragment is gone and can no longer be asked for it.
        val navFragments = activity.fragment(ConsumptionHistoryData::class.java)!!.parentFragmentManager
        screen.findViewById<View>(R.id.imgBackDate).performClick() // the week before is asked for
        activity.onBackPressedDispatcher.onBackPressed()
        // Running the back stack change at once puts the tab's screen back in the container while
        // the earlier query may still be pending.
        navFragments.executePendingTransactions()
        ConsumptionRig.until {
            val tab = activity.supportFragmentManager.findFragmentById(R.id.container)?.view
            tab != null && tab.findViewById<TextView>(R.id.txtTotalUsage).text.isNotEmpty()
        }
    }

    @Test
    fun theCurrentWeekCountsItsLastDay() {
        // The next Sunday (or today, if it is Sunday) at noon local time, which is the last day of
        // the current week. The total reads 1.00 only if the week's query covers that whole last
        // day.
        val sunday = LocalDate.now().with(TemporalAdjusters.nextOrSame(DayOfWeek.SUNDAY))
            .atTime(12, 0).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli()
        val screen = history(Use("com.example.video", "Video", 10_101, mobile = GIB, wifi = 0L, at = sunday))
        ConsumptionRig.until { total(screen, R.id.txtHistoryMobileData) == String.format("%.2f", 1f) }
    }

    @Test
    fun aYearOfWeeksPagesBackAndForthAcrossTheClockChanges() {
        // The default zone is saved so the finally block can restore it. Otherwise, later tests in
        // the same JVM would run in Madrid time.
        val zone = TimeZone.getDefault()
        TimeZone.setDefault(TimeZone.getTimeZone("Europe/Madrid")) // Spain moves its clocks twice a year
        try {
            // The screen is opened after the zone change, so its week bounds are computed in
            // Madrid time.
            val screen = history()
            val range = screen.findViewById<TextView>(R.id.txtDateRange)
            // Parses the "dd/MM/yyyy - dd/MM/yyyy" label into its start and end dates.
            fun week() = range.text.split(" - ").map { LocalDate.parse(it, DateTimeFormatter.ofPattern("dd/MM/yyyy")) }
            var monday = week()[0]
            // 53 weeks back and then 53 forward cross each yearly clock change in both directions.
            // Every tap must move the range by exactly seven days and keep its end six days after
            // its start.
            for ((arrow, weeks) in List(53) { R.id.imgBackDate to -1L } + List(53) { R.id.imgNextDate to 1L }) {
                screen.findViewById<View>(arrow).performClick()
                monday = monday.plusWeeks(weeks)
                assertEquals(listOf(monday, monday.plusDays(6)), week())
            }
        } finally {
            // Restored even when an assertion fails inside the loop.
            TimeZone.setDefault(zone)
        }
    }
}
