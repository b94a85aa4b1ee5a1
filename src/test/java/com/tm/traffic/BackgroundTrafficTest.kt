/*
 * Tests how BackgroundTraffic samples TrafficStats totals on each tick once started, with
 * phone-state and fine-location permissions granted. Within a burst, tick returns true until the
 * 30th sample. Changed samples are appended to BGT.rec in filesDir, and at the end a BGT entry
 * reports the rx and tx moved since start. Without speed listeners the samples list stays empty,
 * and without permissions nothing is collected or sent.
 */
package com.tm.traffic

import android.Manifest
import android.app.Application
import com.tm.config.SdkConfiguration
import com.tm.monitoring.TMCoreMediator
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowTrafficStats
import testsupport.NetPerformCore
import java.io.File

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BackgroundTrafficTest {
    private val app: Application = org.robolectric.RuntimeEnvironment.getApplication()
    private lateinit var core: TMCoreMediator

    @Before
    fun initCore() {
        core = TMCoreMediator.init(app, SdkConfiguration())
        // These totals are the baseline captured at start, from which the moved amounts are
        // measured.
        ShadowTrafficStats.setTotalRxBytes(1000)
        ShadowTrafficStats.setTotalTxBytes(100)
    }

    @After
    fun restore() = ShadowTrafficStats.restoreDefaults()

    private fun sentText() = NetPerformCore.sentText(core)

    @Test
    fun burstRecordsChangedTrafficAndReportsWhatMovedSinceStart() {
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE, Manifest.permission.ACCESS_FINE_LOCATION)
        val traffic = BackgroundTraffic(core)
        traffic.start()
        // The first tick records 1000/100 and the second records the changed 5000/300, giving the
        // two file lines checked below.
        assertTrue(traffic.tick())
        ShadowTrafficStats.setTotalRxBytes(5000)
        ShadowTrafficStats.setTotalTxBytes(300)
        assertTrue(traffic.tick())
        assertTrue(traffic.tick()) // unchanged: not recorded

        // Ticks 4 through 29; the next tick is the 30th and ends the burst by returning false.
        repeat(27) { traffic.tick() }
        assertFalse(traffic.tick()) // the 30th sample ends the burst

        // 5000 - 1000 = 4000 received and 300 - 100 = 200 sent since start.
        assertTrue(sentText().contains("BGT{rx{4000}tx{200}}"))
        val records = File(app.filesDir, "BGT.rec").readLines()
        assertTrue(records.size == 2 && records[1].contains("rx{5000}tx{300}"))
    }

    @Test
    fun withoutSpeedListenersNoSamplesPileUp() {
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE, Manifest.permission.ACCESS_FINE_LOCATION)
        val traffic = BackgroundTraffic(core)
        traffic.start()
        for (rx in 2000..2010) {
            ShadowTrafficStats.setTotalRxBytes(rx)
            traffic.tick()
        }
        // The private samples field is read through reflection. Eleven ticks with changing rx
        // still leave it empty because no speed listener is registered.
        val samples = BackgroundTraffic::class.java.getDeclaredField("samples").apply { isAccessible = true }.get(traffic)
        assertTrue((samples as List<*>).isEmpty())
    }

    @Test
    fun withoutPermissionsNothingIsCollected() {
        val traffic = BackgroundTraffic(core)
        traffic.start()
        // No permissions are granted in this test, so the first tick already returns false.
        assertFalse(traffic.tick())
        assertFalse(sentText().contains("BGT"))
    }
}
