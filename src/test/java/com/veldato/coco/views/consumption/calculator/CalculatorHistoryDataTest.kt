/*
 * Drives the consumption tab's data calculator end to end under Robolectric. calculator() seeds
 * usage access, a 5 GiB plan and two apps' traffic through ConsumptionRig, opens the tab, taps the
 * calculator icon and picks yesterday and today as the range. Each test then taps calculate and
 * waits on the screen instead of asserting at once, because the usage reply arrives
 * asynchronously.
 */
package com.veldato.coco.views.consumption.calculator

import android.view.View
import android.widget.TextView
import com.tm.util.OptInOutMonitor
import com.veldato.coco.R
import com.veldato.coco.views.consumption.ConsumptionRig
import com.veldato.coco.views.consumption.ConsumptionRig.GIB
import com.veldato.coco.views.consumption.ConsumptionRig.Use
import com.veldato.coco.views.consumption.ConsumptionRig.fragment
import com.veldato.coco.views.consumption.ConsumptionRig.pick
import com.veldato.coco.views.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.Calendar
import testsupport.SystemStats

@RunWith(RobolectricTestRunner::class)
class CalculatorHistoryDataTest {

    private lateinit var activity: MainActivity

    /** The consumption tab's calculator, its two dates picked (yesterday and today). */
    private fun calculator(): View {
        SystemStats.usageAccess(true)
        ConsumptionRig.plan(5 * GIB)
        ConsumptionRig.usage(Use("com.example.video", "Video", 10_101, mobile = 2 * GIB, wifi = 3 * GIB),
            Use("com.example.maps", "Maps", 10_102, mobile = GIB / 2, wifi = GIB))
        activity = ConsumptionRig.openTab(R.id.consumption_main)
        activity.findViewById<View>(R.id.imgCalculator).performClick()
        val calculator = activity.fragment(CalculatorHistoryData::class.java)!!.requireView()

        val today = Calendar.getInstance()
        // The clone is needed because apply mutates its receiver. Adding -1 day to today itself
        // would make both picked dates yesterday.
        pick(calculator.findViewById(R.id.editDesdeDate), (today.clone() as Calendar).apply { add(Calendar.DAY_OF_MONTH, -1) })
        pick(calculator.findViewById(R.id.editHastaDate), today)
        return calculator
    }

    @Test
    fun sumsMobileAndWifiUseBetweenTheTwoDates() {
        val calculator = calculator()
        calculator.findViewById<View>(R.id.btnCalculate).performClick()

        val mobile = calculator.findViewById<TextView>(R.id.txtHistoryMobileData)
        // Mobile is 2 GiB for Video plus half a GiB for Maps, so 2.5. Wifi is 3 + 1 = 4 GiB.
        // String.format uses the default locale, so the expected text carries the same decimal
        // separator as the screen's formatted value.
        ConsumptionRig.until { mobile.text.startsWith(String.format("%.2f", 2.5f)) }
        assertEquals(String.format("%.2f", 4f) + " GB", calculator.findViewById<TextView>(R.id.txtHistoryWifiData).text.toString())
    }

    @Test
    fun aFailedQueryTakesTheLoadingAway() {
        val calculator = calculator()
        // Opting out before the tap makes the calculate query fail.
        OptInOutMonitor().optOutIfOptedIn() // the usage queries answer NetPerformInactive
        calculator.findViewById<View>(R.id.btnCalculate).performClick()
        // Passes only once the loading layer is hidden after the failed reply.
        ConsumptionRig.until { !ConsumptionRig.visible(calculator.findViewById(R.id.layLoading)) }
    }

    @Test
    fun aReplyAfterTheScreenWasLeftIsDropped() {
        // Tapping the wifi tab right after calculate replaces the calculator before its reply
        // lands. The wait below ends once the new screen in the container shows its total, so an
        // exception thrown by the late reply would surface here.
        calculator().findViewById<View>(R.id.btnCalculate).performClick()
        activity.findViewById<View>(R.id.txtWifi).performClick()
        activity.supportFragmentManager.executePendingTransactions()
        ConsumptionRig.until {
            val screen = activity.supportFragmentManager.findFragmentById(R.id.container)?.view
            screen != null && screen.findViewById<TextView>(R.id.txtTotalUsage).text.isNotEmpty()
        }
    }
}
