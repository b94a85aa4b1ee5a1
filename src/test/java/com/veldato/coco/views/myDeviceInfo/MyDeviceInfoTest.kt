/*
 * Checks that the device info screen fills its fields from the system: the Android release and API
 * level, the SIM operator name and code, and the data network type. READ_PHONE_STATE is granted
 * before launch, and the shadow TelephonyManager values are set before navigating, so the screen
 * reads them when it is created.
 */
package com.veldato.coco.views.myDeviceInfo

import android.Manifest
import android.os.Build
import android.telephony.TelephonyManager
import android.widget.TextView
import androidx.navigation.findNavController
import com.veldato.coco.R
import com.veldato.coco.awaitMain
import com.veldato.coco.views.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MyDeviceInfoTest {

    @Test
    fun showsSystemSimAndTechnology() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE)
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val tm = shadowOf(activity.getSystemService(TelephonyManager::class.java))
        tm.setSimOperatorName("Operadora")
        tm.setSimOperator("334020")
        tm.setDataNetworkType(TelephonyManager.NETWORK_TYPE_LTE)
        val nav = activity.findNavController(R.id.nav_host_fragment)
        nav.navigate(R.id.MyDeviceInfo)
        awaitMain { nav.currentDestination!!.id == R.id.MyDeviceInfo }

        // Reads the current text of the TextView with the given id.
        fun text(id: Int) = activity.findViewById<TextView>(id).text.toString()
        // The version field has two lines: the release, then the API level in parentheses.
        assertEquals("Android ${Build.VERSION.RELEASE}\n(API${Build.VERSION.SDK_INT})", text(R.id.txtSysVersionData))
        assertEquals("Operadora", text(R.id.txtSimOperatorData))
        // The network field shows the operator code exactly as it was set.
        assertEquals("334020", text(R.id.txtNetworkData))
        // The screen shows LTE as "4G".
        assertEquals("4G", text(R.id.txtActualTechData))
    }
}
