package com.veldato.coco.views.main

import android.Manifest
import android.location.LocationManager
import android.view.View
import android.widget.TextView
import androidx.navigation.findNavController
import com.akexorcist.roundcornerprogressbar.TextRoundCornerProgressBar
import com.veldato.coco.R
import com.veldato.coco.awaitMain
import com.veldato.coco.controlers.common.database.MyDatabase
import com.veldato.coco.controlers.common.database.connectivity.ConnectivityEntity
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

@RunWith(RobolectricTestRunner::class)
class DataFragmentTest {
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun loggedFourAndThreeG() {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.READ_PHONE_STATE)
        shadowOf(app.getSystemService(LocationManager::class.java)).setLocationEnabled(true)
        val dao = MyDatabase.getDatabase(app, GlobalScope).connectionDao()
        runBlocking(Dispatchers.IO) {
            dao.deleteAll()
            dao.insert(ConnectivityEntity(0, 4, 1000, 0, 30, -70))
            dao.insert(ConnectivityEntity(0, 3, 1030, 0, 10, -80))
        }
    }

    @Test
    fun barsShowTheLoggedSignalPerTechnology() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val bar4G = activity.findViewById<TextRoundCornerProgressBar>(R.id.progressBar4G)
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
        assertEquals(75f, nav.currentBackStackEntry!!.arguments!!.getFloat("percentValue"))
    }

    @Test
    fun withoutThePhonePermissionAsksForIt() {
        shadowOf(app).denyPermissions(Manifest.permission.READ_PHONE_STATE)
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.permissionNeededAlert).visibility)
        assertEquals(app.getString(R.string.permission_needed_in_main_phone),
            activity.findViewById<TextView>(R.id.txtPermissionNeededBlurred).text.toString())
    }

    @Test
    fun withEveryPermissionTheAlertAndTheLocationPanelWaitToBeAskedFor() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val panel = activity.findViewById<View>(R.id.layLocationPermissionInfo)
        assertFalse(activity.findViewById<View>(R.id.btnActivate).isShown || panel.isShown)
        activity.findViewById<View>(R.id.imgLocationInfo).performClick()
        assertTrue(panel.isShown)
        activity.findViewById<View>(R.id.imgCloseLocationInfo).performClick()
        assertFalse(panel.isShown)
    }
}
