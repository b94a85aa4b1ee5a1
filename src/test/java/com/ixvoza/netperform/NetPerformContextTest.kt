/*
 * Checks the lifecycle of the core context under Robolectric. init alone leaves the user opted
 * out; start opts in, starts the service, schedules the job and reports to the listener. The tests
 * also cover start failing when the job service is not declared, and the service's run and destroy
 * reporting stopped and sending what it collected. Each test resets the runtime singleton first,
 * so state such as opt-in does not carry over between tests.
 */
package com.ixvoza.netperform

import android.app.Application
import android.app.job.JobScheduler
import com.ixvoza.netperform.runtime.NetPerformJobService
import com.ixvoza.netperform.runtime.NetPerformService
import com.tm.util.OptInOutMonitor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import testsupport.NetPerformCore

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class NetPerformContextTest {
    private val app: Application = org.robolectric.RuntimeEnvironment.getApplication()

    @Before
    fun dropRuntimeSingleton() = NetPerformCore.dropRuntime()

    @Test
    fun startAfterInitOptsInByDefaultStartsTheServiceAndReportsStarted() {
        NetPerformContext(app, "netperform_android_2021033101_lzsdk_ext_v710.cfg").init()
        // init by itself does not opt in; only start does.
        assertFalse(NetPerformContext.isOptedIn())
        val listener = NetPerformCore.Listener()

        NetPerformContext.start(listener)

        assertEquals(listOf("started"), listener.heard)
        assertTrue(NetPerformContext.isOptedIn())
        assertEquals(NetPerformService::class.java.name, shadowOf(app).nextStartedService.component!!.className)
        // Exactly one pending job must be scheduled, and it must target the job service.
        val job = app.getSystemService(JobScheduler::class.java).allPendingJobs.single()
        assertEquals(NetPerformJobService::class.java.name, job.service.className)
        // the first opt-in is sent as an OptInOut message to the outbox
        assertTrue(NetPerformCore.outbox().single().startsWith("OptInOut{1|"))

        OptInOutMonitor().optOutIfOptedIn()
        assertFalse(NetPerformContext.isOptedIn())
    }

    @Test
    fun appWithoutTheJobServiceDeclaredHearsAnErrorAndTheCoreStaysOff() {
        // With the job service no longer declared, start reports "error" instead of "started" and
        // does not opt in.
        shadowOf(app.packageManager).removeService(android.content.ComponentName(app, NetPerformJobService::class.java))
        NetPerformContext(app, "absent.cfg").init()
        val listener = NetPerformCore.Listener()

        NetPerformContext.start(listener)

        assertEquals(listOf("error"), listener.heard)
        assertFalse(NetPerformContext.isOptedIn())
    }

    @Test
    fun serviceRunsTheServiceTraceAndOnStopReportsStoppedAndSendsWhatWasCollected() {
        NetPerformContext(app, "absent.cfg").init()
        val listener = NetPerformCore.Listener()
        NetPerformContext.start(listener)
        com.tm.monitoring.TMCoreMediator.getInstance().log("T", "entry")

        org.robolectric.Robolectric.buildService(NetPerformService::class.java).create().startCommand(0, 1).destroy()

        // Destroying the service is what makes the listener hear "stopped", after the earlier
        // "started".
        assertEquals(listOf("started", "stopped"), listener.heard)
        val text = NetPerformCore.outbox().joinToString()
        // The entry logged before the service ran shows up in the outbox only after the service is
        // destroyed.
        assertTrue(text.contains("T{entry}"))
        // service trace: initialised, created, start command, destroyed
        listOf("t{17}", "t{10}", "t{11}", "t{15}").forEach { assertTrue(it, text.contains("TMS{e{$it")) }
        // the VoWiFi monitor's settings
        assertTrue(text.contains("VoWifi{v{2}voWifiModeSet{"))
    }
}
