/*
 * Drives the main activity's signal screen against a seeded connectivity log. @Before grants the
 * location and phone-state permissions, switches location on and replaces the log with one 4G and
 * one 3G row. Most tests then build MainActivity and wait on the 4G bar, or on the arguments
 * passed to the operator comparator. Writes go through the same database dao the screen loads
 * from, so any logged() call must come before the activity is built, or be followed by a refresh.
 * The expected shares and averages follow from the row values, as the worked numbers below trace.
 */
package com.veldato.coco.views.main

import android.Manifest
import android.location.LocationManager
import android.os.Looper
import android.telephony.SignalStrength
import android.view.View
import android.widget.ListView
import android.widget.TextView
import androidx.navigation.findNavController
import com.akexorcist.roundcornerprogressbar.TextRoundCornerProgressBar
import com.veldato.coco.R
import com.veldato.coco.awaitMain
import com.veldato.coco.controlers.common.database.MyDatabase
import com.veldato.coco.controlers.common.database.connectivity.ConnectivityEntity
import com.veldato.coco.views.consumption.ConsumptionRig
import com.veldato.coco.views.myDeviceInfo.WifiData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class DataFragmentTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * The dao comes from the app's database, so rows written here are the ones the screen loads.
     */
    private val dao = MyDatabase.getDatabase(app, GlobalScope).connectionDao()

    @Before
    fun loggedFourAndThreeG() {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.READ_PHONE_STATE)
        shadowOf(app.getSystemService(LocationManager::class.java)).setLocationEnabled(true)
        // The 4G row's 30 against the 3G row's 10 gives the 75 % share the comparator test expects
        // (30 / 40).
        logged(ConnectivityEntity(0, 4, 1000, 0, 30, -70), ConnectivityEntity(0, 3, 1030, 0, 10, -80))
    }

    /**
     * Clears the table before inserting, so each test sees exactly the rows it passes. runBlocking
     * waits for the IO work to finish before the test goes on.
     */
    private fun logged(vararg rows: ConnectivityEntity) = runBlocking(Dispatchers.IO) {
        dao.deleteAll()
        rows.forEach { dao.insert(it) }
    }

    @Test
    fun barsShowTheLoggedSignalPerTechnology() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val bar4G = activity.findViewById<TextRoundCornerProgressBar>(R.id.progressBar4G)
        // The bar starts at zero, so a positive value marks the end of the first load.
        awaitMain { bar4G.progress > 0f }
        // -70 dBm sits 48 % into the excellent band -44..-94: (300 + 48) / 4
        assertEquals(87f, bar4G.progress)
    }

    @Test
    fun compareOpensTheComparatorWithTheFourGShare() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val nav = activity.findNavController(R.id.nav_host_fragment)
        awaitMain { activity.findViewById<TextRoundCornerProgressBar>(R.id.progressBar4G).progress > 0f }
        activity.findViewById<View>(R.id.imgCompare).performClick()
        awaitMain { nav.currentDestination!!.id == R.id.operator_comparator }
        // The share reaches the comparator as its percentValue argument: 30 of 40 logged mobile
        // seconds gives 75.
        assertEquals(75f, nav.currentBackStackEntry!!.arguments!!.getFloat("percentValue"))
    }

    @Test
    fun aRefreshCountsEachLoggedSecondOnce() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val nav = activity.findNavController(R.id.nav_host_fragment)
        // fragment is an extension declared inside ConsumptionRig and is not imported here, so it
        // is reached through with.
        val screen = with(ConsumptionRig) { activity.fragment(DataFragment::class.java)!! }
        // secs3G reads 10, from the seeded 3G row, once the first load has finished.
        awaitMain { screen.secs3G == 10f } // the first load is done
        // Adds 40 more 3G seconds, making 3G 50 and mobile time 30 + 50 = 80. Counting the earlier
        // rows a second time on reload would shrink the share below 37.5.
        runBlocking(Dispatchers.IO) { dao.insert(ConnectivityEntity(0, 3, 1040, 0, 40, -80)) }
        activity.findViewById<View>(R.id.imgRefresh).performClick()
        awaitMain { screen.secs3G != 10f } // the reload is done
        activity.findViewById<View>(R.id.imgCompare).performClick()
        awaitMain { nav.currentDestination!!.id == R.id.operator_comparator }
        // 30 s of 4G in 80 s of mobile time
        assertEquals(37.5f, nav.currentBackStackEntry!!.arguments!!.getFloat("percentValue"))
    }

    @Test
    fun withoutThePhonePermissionAsksForIt() {
        // Only the phone permission is withdrawn; the location permissions granted in @Before
        // stay.
        shadowOf(app).denyPermissions(Manifest.permission.READ_PHONE_STATE)
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.permissionNeededAlert).visibility)
        assertEquals(app.getString(R.string.permission_needed_in_main_phone),
            activity.findViewById<TextView>(R.id.txtPermissionNeededBlurred).text.toString())
    }

    @Test
    fun opensWithLocationSwitchedOff() {
        shadowOf(app.getSystemService(LocationManager::class.java)).setLocationEnabled(false)
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Idling runs the queued startup work, after which navigation must still rest on
        // DataFragment.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.id.DataFragment, activity.findNavController(R.id.nav_host_fragment).currentDestination!!.id)
    }

    @Test
    fun yesterdayShowsYesterdaysRowsOnly() {
        // ConsumptionRig.today is in milliseconds while the log's times are in seconds, hence the
        // division. The first row is one day earlier.
        val today = ConsumptionRig.today / 1000 // the log keeps seconds
        logged(ConnectivityEntity(0, 4, today - 86400, 0, 30, -100),
            ConnectivityEntity(0, 4, today, 0, 30, -92))
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val bar4G = activity.findViewById<TextRoundCornerProgressBar>(R.id.progressBar4G)
        awaitMain { bar4G.progress > 0f }
        activity.findViewById<View>(R.id.txtCalendar).performClick()
        val times = ShadowDialog.getLatestDialog().findViewById<ListView>(R.id.lvTimes)
        shadowOf(times).performItemClick(1) // Ayer
        // Choosing yesterday leaves only the -100 dBm row, so the bar text moves away from today's
        // -92 dBm.
        awaitMain { bar4G.progressText == "-100 dBm" }
        keptThroughTheDelayedReload(bar4G, "-100 dBm") // it keeps the chosen range
    }

    @Test
    fun reloadsLeaveTheAveragesUnchanged() {
        // Two 4G rows at -80 and -100 dBm average to -90 dBm.
        logged(ConnectivityEntity(0, 4, 1000, 0, 30, -80), ConnectivityEntity(0, 4, 1030, 0, 30, -100))
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val bar4G = activity.findViewById<TextRoundCornerProgressBar>(R.id.progressBar4G)
        awaitMain { bar4G.progressText == "-90 dBm" }
        keptThroughTheDelayedReload(bar4G, "-90 dBm")
    }

    /** Runs the reload that follows a signal update 10 s later; the bar still reads [text] after it. */
    private fun keptThroughTheDelayedReload(bar: TextRoundCornerProgressBar, text: String) {
        // Advances the main looper's clock past the 10 s delay so the queued reload runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10))
        // Then waits up to one more wall-clock second for an asynchronous change. If the text
        // never changes, the wait ends on the deadline and the assertion passes.
        val end = System.currentTimeMillis() + 1000
        awaitMain { bar.progressText != text || System.currentTimeMillis() > end }
        assertEquals(text, bar.progressText)
    }

    @Test
    fun withEveryPermissionTheAlertAndTheLocationPanelWaitToBeAskedFor() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val panel = activity.findViewById<View>(R.id.layLocationPermissionInfo)
        // With every permission granted, neither the activate button nor the location info panel
        // shows until the info icon is tapped.
        assertFalse(activity.findViewById<View>(R.id.btnActivate).isShown || panel.isShown)
        activity.findViewById<View>(R.id.imgLocationInfo).performClick()
        assertTrue(panel.isShown)
        activity.findViewById<View>(R.id.imgCloseLocationInfo).performClick()
        assertFalse(panel.isShown)
    }

    @Test
    fun switchingBetweenMobileAndWifiKeepsOneWifiPanel() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val screen = with(ConsumptionRig) { activity.fragment(DataFragment::class.java)!! }
        // Tapping wifi again while it is already showing must not add a second WifiData child
        // fragment.
        listOf(R.id.imgWifiData, R.id.imgMobileData, R.id.imgWifiData, R.id.imgWifiData)
            .forEach { activity.findViewById<View>(it).performClick() }
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, screen.childFragmentManager.fragments.count { it is WifiData })
    }

    @Test
    fun closingTheScreenStopsTheSignalListener() {
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val screen = with(ConsumptionRig) { controller.get().fragment(DataFragment::class.java)!! }
        var heard = 0
        // Counts every signal update that reaches the listener's callback.
        screen.psListener!!.responseFunc = { heard++ }
        val phone = shadowOf(screen.telephonyManager)
        // The update before teardown is heard once. The one after destroy must not be, so heard
        // stays at 1.
        phone.setSignalStrength(Shadow.newInstanceOf(SignalStrength::class.java))
        controller.pause().stop().destroy()
        phone.setSignalStrength(Shadow.newInstanceOf(SignalStrength::class.java))
        assertEquals(1, heard)
    }
}
