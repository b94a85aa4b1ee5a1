/*
 * Opens MainActivity on the consumption tab, with the system stats faked by ConsumptionRig, and
 * checks what the mobile and Wi-Fi screens show. Before each test the app has usage access, a 5
 * GiB plan, two apps with mobile and Wi-Fi bytes, and Maps in the excluded table. The loads run
 * off the main thread, so each check waits in ConsumptionRig.until, which also fails the test if
 * another thread threw. Expected figures go through the app's own Utils.parseDataToGBString.
 */
package com.veldato.coco.views.consumption

import android.os.Looper
import android.provider.Settings
import android.view.View
import android.widget.TextView
import androidx.core.text.HtmlCompat
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.ixvoza.netperformx.data.Cause
import com.ixvoza.netperformx.data.ErrorResponse
import com.tm.util.OptInOutMonitor
import com.veldato.circularchart.DecoView
import com.veldato.coco.R
import com.veldato.coco.controlers.common.database.MyDatabase
import com.veldato.coco.utils.Constants
import com.veldato.coco.utils.SharedPreference
import com.veldato.coco.utils.Utils
import com.veldato.coco.views.consumption.ConsumptionRig.GIB
import com.veldato.coco.views.consumption.ConsumptionRig.Use
import com.veldato.coco.views.consumption.ConsumptionRig.app
import com.veldato.coco.views.consumption.ConsumptionRig.fragment
import com.veldato.coco.views.consumption.usagePermission.SysFragmentUsage
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testsupport.SystemStats
import java.time.Duration
import java.util.Calendar

@RunWith(RobolectricTestRunner::class)
class ConsumptionFragmentTest {
    /**
     * Video's bytes make up every total: 2 GiB mobile and 3 GiB Wi-Fi.
     */
    private val video = Use("com.example.video", "Video", 10_101, mobile = 2 * GIB, wifi = 3 * GIB)
    /**
     * Maps is excluded in system(), so its half GiB mobile and 1 GiB Wi-Fi must stay out of the
     * totals.
     */
    private val maps = Use("com.example.maps", "Maps", 10_102, mobile = GIB / 2, wifi = GIB)

    @Before
    fun system() {
        SystemStats.usageAccess(true)
        ConsumptionRig.plan(5 * GIB)
        ConsumptionRig.usage(video, maps)
        ConsumptionRig.excluded(maps.packageName)
    }

    private fun shown(view: View, id: Int) = view.findViewById<TextView>(id).text.toString()
    /**
     * Formats the bytes with the app's helper, then strips the HTML to get the plain text the
     * TextView shows.
     */
    private fun gb(bytes: Long, decimals: Boolean) =
        HtmlCompat.fromHtml(Utils.parseDataToGBString(bytes, decimals), HtmlCompat.FROM_HTML_MODE_LEGACY).toString()

    /** The days left of a 30-day cycle starting on day 1. */
    private fun daysLeft(): String {
        val today = Calendar.getInstance().get(Calendar.DAY_OF_MONTH)
        // Example: on day 12, (12 - 1) % 30 = 11, which leaves 30 - 11 = 19 days; day 1 gets the
        // end-of-cycle-today text instead.
        return if (today == 1) app.getString(R.string.fragment_consumo_end_cycle_today)
        else app.getString(R.string.fragment_consumo_end_cycle, (30 - (today - 1) % 30).toString())
    }

    @Test
    fun mobileTabShowsPlanUseDaysLeftAndTopAppsLeavingOutExcludedBytes() {
        val screen = ConsumptionRig.openTab(R.id.consumption_main).fragment(ConsumptionFragment::class.java)!!.requireView()
        // Waiting for the total also waits out the loads; only Video's 2 GiB of mobile data
        // counts.
        ConsumptionRig.until { shown(screen, R.id.txtTotalUsage) == gb(2 * GIB, true) }

        assertEquals(gb(5 * GIB, false), shown(screen, R.id.txtTotalGB))
        // 2 GiB of a 5 GiB plan is 40, printed with two decimals in the default locale.
        assertEquals(String.format("%.2f", 40f) + "%", shown(screen, R.id.txtPercentNoMobile))
        assertEquals(daysLeft(), shown(screen, R.id.txtCalendar))
        val apps = screen.findViewById<RecyclerView>(R.id.rvDetailList)
        // Two rows, with Video first.
        assertEquals(2, apps.adapter!!.itemCount)
        assertEquals("Video", shown(apps.getChildAt(0), R.id.itemAppName))
        assertFalse(ConsumptionRig.visible(screen.findViewById(R.id.fragWMHistoryDataContainer)))
    }

    @Test
    fun withNoPeriodStoredTheDaysLeftCountAThirtyDayCycle() {
        // With PERIOD_DAYS removed, the screen must fall back to the same 30-day count that
        // daysLeft() computes.
        SharedPreference.removeValue(app, Constants.PERIOD_DAYS)
        val screen = ConsumptionRig.openTab(R.id.consumption_main).fragment(ConsumptionFragment::class.java)!!.requireView()
        ConsumptionRig.until { shown(screen, R.id.txtCalendar).isNotEmpty() }
        assertEquals(daysLeft(), shown(screen, R.id.txtCalendar))
    }

    @Test
    fun theTetheringEntryIsStoredUnderItsOwnName() {
        ConsumptionRig.openTab(R.id.consumption_main)
        val dao = MyDatabase.getDatabase(app, GlobalScope).connectionDao()
        fun tether() = runBlocking(Dispatchers.IO) { dao.getAppByPackageName("com.android.tether") }
        ConsumptionRig.until { tether() != null }
        // The load stores the tethering entry as an app row found by its package name, and this
        // test expects uid -5 on it.
        assertEquals(-5, tether()!!.uid)
    }

    @Test
    fun aPlanOfZeroBytesShowsTheUseWithoutClosingTheApp() {
        // With a plan of 0 bytes, the total must still show, and until must find no crash on other
        // threads.
        ConsumptionRig.plan(0)
        val screen = ConsumptionRig.openTab(R.id.consumption_main).fragment(ConsumptionFragment::class.java)!!.requireView()
        ConsumptionRig.until { shown(screen, R.id.txtTotalUsage) == gb(2 * GIB, true) }
    }

    @Test
    fun aPlanInMegabytesShowsItsSizeNotZeroGB() {
        // 500 MiB is under 1 GiB, so the plan label must use the decimal form instead of rounding
        // to zero GB.
        ConsumptionRig.plan(500L * 1024 * 1024)
        val screen = ConsumptionRig.openTab(R.id.consumption_main).fragment(ConsumptionFragment::class.java)!!.requireView()
        ConsumptionRig.until { shown(screen, R.id.txtTotalUsage) == gb(2 * GIB, true) }
        assertEquals(gb(500L * 1024 * 1024, true), shown(screen, R.id.txtTotalGB))
    }

    @Test
    fun wifiTabLeavesOutTheExcludedAppsWifiBytesAndIsUnlimited() {
        val activity = ConsumptionRig.openTab(R.id.consumption_main)
        activity.findViewById<View>(R.id.txtWifi).performClick()
        // The Wi-Fi tab replaces the fragment in container, so the screen is looked up again on
        // each poll; 3 GiB is Video's Wi-Fi alone.
        ConsumptionRig.until {
            val screen = activity.supportFragmentManager.findFragmentById(R.id.container)?.view
            screen != null && shown(screen, R.id.txtTotalUsage) == gb(3 * GIB, true)
        }
        val screen = activity.supportFragmentManager.findFragmentById(R.id.container)!!.requireView()
        assertEquals(app.getString(R.string.fragment_consumo_infinite), shown(screen, R.id.txtTotalGB))
        // the ring is full like its label, not a share of the mobile plan
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5)) // the ring's animation
        val ring = screen.findViewById<DecoView>(R.id.dynamicArcViewUsage)
        // DecoView keeps its tracks in a private field, so they are read by reflection; the second
        // track's position of 100 means a full ring.
        val track = (DecoView::class.java.getDeclaredField("tracks").apply { isAccessible = true }.get(ring) as List<*>)[1]!!
        assertEquals(100f, track.javaClass.getDeclaredField("position").apply { isAccessible = true }.getFloat(track))
    }

    @Test
    fun backFromTheWifiTabGoesToTheCoverageTabAndThenClosesTheApp() {
        val activity = ConsumptionRig.openTab(R.id.consumption_main)
        activity.findViewById<View>(R.id.txtWifi).performClick()
        // Runs the tab switch now, so back acts on the Wi-Fi screen.
        activity.supportFragmentManager.executePendingTransactions()
        activity.onBackPressed()
        // The first back selects the DataFragment tab; only the second one finishes the activity.
        ConsumptionRig.until { activity.findViewById<BottomNavigationView>(R.id.nav_view).selectedItemId == R.id.DataFragment }
        activity.onBackPressed()
        ConsumptionRig.until { activity.isFinishing }
    }

    @Test
    fun aTabLeftBeforeItsRepliesArriveDropsThem() {
        val activity = ConsumptionRig.openTab(R.id.consumption_main)
        activity.findViewById<View>(R.id.txtWifi).performClick()
        activity.supportFragmentManager.executePendingTransactions()
        activity.findViewById<View>(R.id.txtMobile).performClick() // the Wi-Fi tab's loads are still out
        activity.supportFragmentManager.executePendingTransactions()
        // Passes once the mobile total shows; until also fails if a late reply for the Wi-Fi
        // screen threw on another thread.
        ConsumptionRig.until {
            val screen = activity.supportFragmentManager.findFragmentById(R.id.container)?.view
            screen != null && shown(screen, R.id.txtTotalUsage) == gb(2 * GIB, true)
        }
    }

    @Test
    fun withoutTheDataServiceTheLoadingGoes() {
        // With the monitor opted out, the loading view must not stay visible once the tab opens.
        OptInOutMonitor().optOutIfOptedIn()
        val screen = ConsumptionRig.openTab(R.id.consumption_main).fragment(ConsumptionFragment::class.java)!!.requireView()
        assertFalse(ConsumptionRig.visible(screen.findViewById(R.id.llLoading)))
    }

    @Test
    fun anErrorOtherThanANonRecoverableProblemLeavesTheScreenOpen() {
        val activity = ConsumptionRig.openTab(R.id.consumption_main)
        val screen = activity.fragment(ConsumptionFragment::class.java)!!
        // NetPerformInactive goes straight to handleError and must not finish the activity.
        screen.handleError(ErrorResponse(Cause.NetPerformInactive))
        assertFalse(activity.isFinishing)
    }

    @Test
    fun withoutUsageAccessTheTabAsksForItAndOpensItsSettings() {
        // Without usage access, the tab shows SysFragmentUsage, and its button must open the usage
        // access settings.
        SystemStats.usageAccess(false)
        val activity = ConsumptionRig.openTab(R.id.consumption_main)
        val ask = activity.fragment(SysFragmentUsage::class.java)!!
        ask.requireView().findViewById<View>(R.id.btnAcceptPermissions).performClick()
        assertEquals(Settings.ACTION_USAGE_ACCESS_SETTINGS, shadowOf(activity).nextStartedActivity.action)
    }
}
