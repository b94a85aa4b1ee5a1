/*
 * Tests the WifiData panel. Its progress bar follows the Wi-Fi signal and changes only when posted
 * work runs on the main looper. It is also restored after activity recreation, and a reading that
 * arrives after the user navigates away must not throw. The @Before grants location and phone
 * permissions and turns location on for every test. The first test seeds the connectivity table
 * with one row before the activity starts.
 */
package com.veldato.coco.views.myDeviceInfo

import android.Manifest
import android.location.LocationManager
import android.os.Looper
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.navigation.findNavController
import com.akexorcist.roundcornerprogressbar.TextRoundCornerProgressBar
import com.veldato.coco.R
import com.veldato.coco.awaitMain
import com.veldato.coco.controlers.common.database.MyDatabase
import com.veldato.coco.controlers.common.database.connectivity.ConnectivityEntity
import com.veldato.coco.views.consumption.ConsumptionRig.fragment
import com.veldato.coco.views.main.MainActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowWifiManager
import kotlin.concurrent.thread

@RunWith(RobolectricTestRunner::class)
class WifiDataTest {
    /**
     * Robolectric's application, whose shadow holds the permissions granted below.
     */
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun permitted() {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.READ_PHONE_STATE)
        shadowOf(app.getSystemService(LocationManager::class.java)).setLocationEnabled(true)
    }

    @Test
    fun barShowsTheLoggedWifiSignalAndChangesOnlyOnTheMainThread() {
        // The DAO calls run off the main thread and the test waits for them. deleteAll first
        // leaves the inserted row as the only one.
        val dao = MyDatabase.getDatabase(app, GlobalScope).connectionDao()
        runBlocking(Dispatchers.IO) {
            dao.deleteAll()
            dao.insert(ConnectivityEntity(0, 1, 1000, 0, 30, -50))
        }
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        activity.findViewById<View>(R.id.imgWifiData).performClick()
        var bar: TextRoundCornerProgressBar? = null
        // The bar exists only after the click's fragment is added. The loop looks it up again on
        // each poll until it is found and shows a nonzero value.
        awaitMain { bar = activity.findViewById(R.id.progressBarWifi); bar != null && bar!!.progress > 0f }
        // The two expected text colors: light at 100 and dark at 22, as the asserts below show.
        val light = ContextCompat.getColor(app, R.color.background_light_white)
        val dark = ContextCompat.getColor(app, R.color.text_color_dark)
        // Robolectric's WifiManager.calculateSignalLevel reports the level set on its shadow (full by default)
        assertEquals(100f, bar!!.progress)
        assertEquals(light, bar!!.textProgressColor)

        val wifiData = activity.fragment(WifiData::class.java)!!
        // The bar should then show 22, from this shadow level and not from the -90 passed below.
        ShadowWifiManager.setSignalLevelInPercent(0.22f)
        // loadWifiData runs on a worker thread and the test waits for it. The unchanged color
        // right after the join shows the update was posted to the main thread, not applied on the
        // caller's thread.
        thread { wifiData.loadWifiData(-90) }.join()
        assertEquals(light, bar!!.textProgressColor)
        // Running the main looper applies the posted update: 22 percent, with dark text.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(22f, bar!!.progress)
        assertEquals(dark, bar!!.textProgressColor)
    }

    @Test
    fun theWifiPanelIsRestoredWhenItsActivityIsRecreated() {
        val controller = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        // A listener that does nothing. Only the fragment's restoration is checked.
        val listener = object : WifiData.WifiDataListener { override fun setWifiDataVisibility(isVisible: Boolean) {} }
        controller.get().supportFragmentManager.beginTransaction()
            .add(android.R.id.content, WifiData.newInstance(listener)).commitNow()
        controller.recreate()
        // single() fails if the restore left no fragment or added a second one.
        assertTrue(controller.get().supportFragmentManager.fragments.single() is WifiData)
    }

    /**
     * Has no assert. The test passes only if a late reading does not throw.
     */
    @Test
    fun aReadingThatArrivesAfterTheScreenIsLeftIsDropped() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        activity.findViewById<View>(R.id.imgWifiData).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val wifiData = activity.fragment(WifiData::class.java)!!
        activity.findNavController(R.id.nav_host_fragment).navigate(R.id.AcercaDe)
        shadowOf(Looper.getMainLooper()).idle()
        // Called after navigation has removed the panel's screen and the looper has settled.
        wifiData.loadWifiData(-60)
    }
}
