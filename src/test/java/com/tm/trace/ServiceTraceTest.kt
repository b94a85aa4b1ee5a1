/*
 * Tests how ServiceTrace emits TMS events through the core and keeps the last trace time in
 * LocalPreferences. An enabled trace reports the previously stored time and then its own start. A
 * disabled trace writes no events but still stores the time. An intent dispatch refreshes the
 * stored time only when the reference time is more than five minutes old.
 */
package com.tm.trace

import android.app.Application
import android.content.Intent
import com.tm.config.SdkConfiguration
import com.tm.monitoring.TMCoreMediator
import com.tm.storage.preferences.LocalPreferences
import com.tm.timeutil.DayUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testsupport.NetPerformCore

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ServiceTraceTest {
    private val app: Application = org.robolectric.RuntimeEnvironment.getApplication()
    private lateinit var core: TMCoreMediator

    @Before
    fun initCore() {
        core = TMCoreMediator.init(app, SdkConfiguration())
    }

    /**
     * Collects the text the core has sent so far, so assertions can search the serialized TMS
     * entries.
     */
    private fun sentText() = NetPerformCore.sentText(core)

    @Test
    fun startReportsTheLastKnownTraceTimeThenItsOwnStart() {
        LocalPreferences.setLastServiceTraceTime(1000L)

        // Building an enabled trace is enough to emit its events; no further call is needed.
        ServiceTrace(true, core)

        val text = sentText()
        assertTrue(text.contains("TMS{e{t{20}ts{"))
        assertTrue(text.contains("xtr{${DayUtils.formatTimestamp(1000L)}}"))
        // The event of type 20, which carries the earlier time as xtr, is written before the type
        // 17 start event.
        assertTrue(text.indexOf("t{20}") < text.indexOf("t{17}"))
        assertTrue(text.endsWith("TMS{v{2}}"))
        // The stored time moves past the seeded 1000, so construction records the current time.
        assertTrue(LocalPreferences.getLastServiceTraceTime() > 1000L)
    }

    @Test
    fun disabledTraceWritesNoEventsButKeepsTheTime() {
        val trace = ServiceTrace(false, core)
        trace.logEvent(ServiceTrace.TraceEventType.OnCreate)

        assertFalse(sentText().contains("TMS{e"))
        assertTrue(LocalPreferences.getLastServiceTraceTime() > 0)
    }

    @Test
    fun intentRecordsTheTimeOnlyAfterFiveMinutes() {
        val trace = ServiceTrace(false, core)
        val now = com.tm.core.Config.currentTimeMillis()
        // A reference four minutes old is under the five-minute limit, so the dispatch leaves the
        // stored value as it was. At six minutes the dispatch stores a time no earlier than now.
        trace.traceInitialize(now - 4 * 60000L)
        core.getIntentDispatcher().dispatch(Intent("x"))
        assertEquals(now - 4 * 60000L, LocalPreferences.getLastServiceTraceTime())

        trace.traceInitialize(now - 6 * 60000L)
        core.getIntentDispatcher().dispatch(Intent("x"))
        assertTrue(LocalPreferences.getLastServiceTraceTime() >= now)
    }
}
