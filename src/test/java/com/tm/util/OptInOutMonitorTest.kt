/*
 * Tests OptInOutMonitor with a core configured with optInByDefault false. optInIfUnknown then
 * leaves the stored state null. optOut sends one OptInOut event and resets the opt-in time to -1.
 * An app version change resets the opt-in time only when the old version is below 724.
 */
package com.tm.util

import android.app.Application
import com.tm.config.SdkConfiguration
import com.tm.monitoring.TMCoreMediator
import com.tm.storage.preferences.LocalPreferences
import com.tm.timeutil.DayUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testsupport.NetPerformCore

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class OptInOutMonitorTest {
    private val app: Application = org.robolectric.RuntimeEnvironment.getApplication()

    @Before
    fun initCore() {
        // optInByDefault false is what turns optInIfUnknown into a no-op below.
        TMCoreMediator.init(app, SdkConfiguration().apply { optInByDefault = false })
    }

    @Test
    fun defaultOptInIsOnlyAppliedWhenTheConfigSaysSo() {
        OptInOutMonitor().optInIfUnknown()
        assertNull(LocalPreferences.getOptInState())
    }

    @Test
    fun optOutSendsItsEventAndLetsTheNextOptInBeSent() {
        LocalPreferences.setOptInTime(5000L)
        OptInOutMonitor().optOut()

        val text = NetPerformCore.outbox().single()
        // The event begins with 0 followed by the timestamp of time 0.
        assertTrue(text.startsWith("OptInOut{0|${DayUtils.formatTimestamp(0L)}|"))
        // -1 marks that no opt-in time is stored, which per the test name lets the next opt-in be
        // sent.
        assertEquals(-1L, LocalPreferences.getOptInTime())
    }

    @Test
    fun upgradeFromBefore724ResetsTheOptInTime() {
        LocalPreferences.setOptInTime(5000L)
        // Going from 800 to 900 keeps 5000. Going from 723, below 724, stores a fresh time later
        // than 5000.
        OptInOutMonitor().onAppVersionChanged(800, 900)
        assertEquals(5000L, LocalPreferences.getOptInTime())
        OptInOutMonitor().onAppVersionChanged(723, 900)
        assertTrue(LocalPreferences.getOptInTime() > 5000L)
    }
}
