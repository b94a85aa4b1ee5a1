/*
 * Checks that WifiSnapshot.from copies a WifiInfo into a value object that compares by its fields,
 * turning a null BSSID into an empty string.
 */
package com.tm.wifi

import android.app.Application
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowWifiInfo

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class WifiSnapshotTest {

    @Test
    fun snapshotTakesTheConnectionsValuesAndAMissingBssidAsEmpty() {
        val info = ShadowWifiInfo.newInstance()
        shadowOf(info).apply {
            setSSID("home")
            setBSSID(null)
            setLinkSpeed(433)
            setNetworkId(7)
            setRssi(-55)
            setMacAddress("02:00:00:00:00:00")
        }

        val snapshot = WifiSnapshot.from(info)

        // The SSID, the maximum link speeds and the standard are read back from info, so the
        // expectation matches what WifiInfo itself reports. The BSSID is expected as "" because it
        // was set to null.
        assertEquals(WifiSnapshot(info.ssid, "", 433, 7, -55, info.maxSupportedRxLinkSpeedMbps,
            info.maxSupportedTxLinkSpeedMbps, info.wifiStandard, "02:00:00:00:00:00"), snapshot)
    }
}
