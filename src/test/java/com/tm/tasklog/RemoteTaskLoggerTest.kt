/*
 * Logs one remote task and checks that the next sendPending puts it in exactly one outgoing
 * message. The entry appears under the RemoteTaskLog tag with its fields in a fixed order.
 */
package com.tm.tasklog

import android.app.Application
import com.tm.config.SdkConfiguration
import com.tm.monitoring.TMCoreMediator
import com.tm.tasks.remote.RemoteTask
import com.tm.timeutil.DayUtils
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testsupport.NetPerformCore

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RemoteTaskLoggerTest {
    private val app: Application = org.robolectric.RuntimeEnvironment.getApplication()

    @Test
    fun loggedTaskGoesIntoTheNextMessageUnderItsTag() {
        val core = TMCoreMediator.init(app, SdkConfiguration())
        // Arguments map to the expected fields: id 42, ts 1000, tsLastProc 2000, maxAge 60000,
        // source SERVER written as "srv", campaignId c7, and processed true from the second
        // argument.
        RemoteTaskLogger.log(RemoteTask(42, 1000L, 2000L, 60000L, RemoteTask.Source.SERVER, "c7"), true)
        core.sendPending()

        // single() also asserts that exactly one message reached the outbox.
        val text = NetPerformCore.outbox().single()
        assertTrue(text.startsWith("RemoteTaskLog{e{ts{${DayUtils.formatTimestamp(1000L)}}tsLastProc{${DayUtils.formatTimestamp(2000L)}}" +
            "maxAge{60000}id{42}processed{true}source{srv}campaignId{c7}}}"))
    }
}
