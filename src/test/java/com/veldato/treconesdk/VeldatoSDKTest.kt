/*
 * Tests VeldatoSDK's entry points. initialize and forceService schedule the periodic
 * ReaderJobService job under the same id, and forceDataService and forceUsageService read the
 * stats from a given date into the database. APIUIValueImpl keeps one value per key. The fake
 * stats are set before the force calls, and the results are read back through APIDataImpl and
 * APIUsageImpl.
 */
package com.veldato.treconesdk

import android.app.Application
import android.app.job.JobScheduler
import android.content.Context
import android.net.ConnectivityManager.TYPE_MOBILE
import android.net.NetworkStats.ROAMING_YES
import com.veldato.treconesdk.data.api.APIDataImpl
import com.veldato.treconesdk.database.DataBaseHelper
import com.veldato.treconesdk.ui.APIUIValueImpl
import com.veldato.treconesdk.usage.api.APIUsageImpl
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import testsupport.SystemStats
import testsupport.SystemStats.Row
import java.util.Calendar

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class VeldatoSDKTest {
    private val app = RuntimeEnvironment.getApplication()
    private val jobScheduler = app.getSystemService(Context.JOB_SCHEDULER_SERVICE) as JobScheduler
    private val today = Calendar.getInstance().apply {
        set(Calendar.HOUR_OF_DAY, 0); set(Calendar.MINUTE, 0); set(Calendar.SECOND, 0); set(Calendar.MILLISECOND, 0)
    }.timeInMillis

    @Test
    fun initializeAndForceServiceScheduleTheReaderJob() {
        VeldatoSDK(app).initialize()
        // single() also fails if initialize scheduled more than one job.
        val job = jobScheduler.allPendingJobs.single()
        assertEquals(ReaderJobService::class.java.name, job.service.className)
        assertTrue(job.isPeriodic)

        // Cancelling first makes the job scheduled by forceService the only pending one. The same
        // id shows it is the same job.
        jobScheduler.cancelAll()
        VeldatoSDK(app).forceService()
        assertEquals(job.id, jobScheduler.allPendingJobs.single().id)
    }

    @Test
    fun forceServicesBackfillFromTheGivenDate() {
        SystemStats.usageAccess(true)
        SystemStatsFakes.giveNetworkStats(app, listOf(Row(TYPE_MOBILE, 10001, today, today + 3600_000, 20, 10),
            Row(TYPE_MOBILE, 10001, today, today + 3600_000, 400, 5, ROAMING_YES)))
        SystemStats.usage("com.example.uid10001", today, 30_000, 2)

        VeldatoSDK(app).forceDataService(today)
        VeldatoSDK(app).forceUsageService(today)

        val now = System.currentTimeMillis()
        val data = APIDataImpl(DataBaseHelper(app, null))
        val roaming = data.getAppDataConsumptionBetweenDates(today, now, "mobile", true, "com.example.uid10001")
        // The roaming total is 400 received + 5 sent = 405.
        assertEquals(listOf(true, 405L), listOf(roaming.isRoaming, roaming.totalConsumption))
        val home = data.getAppDataConsumptionBetweenDates(today, now, "mobile", false, "com.example.uid10001")
        // The home total is 20 + 10 = 30.
        assertEquals(listOf(false, 30L), listOf(home.isRoaming, home.totalConsumption))
        // An unknown package gives a total of 0 rather than failing.
        assertEquals(0L, data.getAppDataConsumptionBetweenDates(today, now, "mobile", false, "com.example.none").totalConsumption)

        val usage = APIUsageImpl(DataBaseHelper(app, null))
        val appUsage = usage.getAppDataUsageBetweenDates(today, now, "com.example.uid10001")
        // The 2 sessions come from the two foreground events that SystemStats.usage added.
        assertEquals(listOf(30_000L, 2L), listOf(appUsage.usageTime, appUsage.sessions))
        assertEquals(0L, usage.getAppDataUsageBetweenDates(today, now, "com.example.none").usageTime)
        // The force calls leave a job scheduled.
        assertFalse(jobScheduler.allPendingJobs.isEmpty())
    }

    @Test
    fun uiValuesAreSavedByKeyAndReadBack() {
        val ui = APIUIValueImpl(DataBaseHelper(app, null))
        ui.saveUIValue("theme", "dark")
        ui.saveUIValue("plan", "5")
        // The second save for "plan" replaces the first, so that key appears once with "10".
        ui.saveUIValue("plan", "10")
        assertEquals(mapOf("theme" to "dark", "plan" to "10"), ui.uiValues.associate { it.key to it.value })
    }
}
