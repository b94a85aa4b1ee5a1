/*
 * Runs ReaderJobService against fake system stats and checks what it stores, through the SDK APIs
 * that read it back. It checks per-network and per-app data, app usage time and sessions, and one
 * register per run with its status. runJob starts the job and polls until it reports finished,
 * failing after ten seconds. today and yesterday are local midnights, and the last-read time set
 * before a run decides which days the job reads.
 */
package com.veldato.treconesdk

import android.app.Application
import android.net.ConnectivityManager.TYPE_MOBILE
import android.net.ConnectivityManager.TYPE_WIFI
import android.net.NetworkStats.ROAMING_YES
import com.veldato.treconesdk.data.api.APIDataImpl
import com.veldato.treconesdk.database.DataBaseHelper
import com.veldato.treconesdk.registers.APIRegistersImpl
import com.veldato.treconesdk.usage.api.APIUsageImpl
import com.veldato.treconesdk.utils.DataPreferencesHelper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import testsupport.SystemStats
import testsupport.SystemStats.Row
import java.util.Calendar

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ReaderJobServiceTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * Reads back what the job stored.
     */
    private val db = DataBaseHelper(app, null)
    /**
     * Local midnight of the current day.
     */
    private val today = Calendar.getInstance().apply {
        set(Calendar.HOUR_OF_DAY, 0); set(Calendar.MINUTE, 0); set(Calendar.SECOND, 0); set(Calendar.MILLISECOND, 0)
    }.timeInMillis
    private val yesterday = today - 24 * 3600 * 1000L

    private fun runJob() {
        val service = Robolectric.setupService(ReaderJobService::class.java)
        service.onStartJob(null)
        val deadline = System.currentTimeMillis() + 10_000
        // The job finishes asynchronously, so the loop checks every 10 ms until jobFinished is
        // called or the deadline passes.
        while (!shadowOf(service).isJobFinished && System.currentTimeMillis() < deadline) Thread.sleep(10)
        assertTrue(shadowOf(service).isJobFinished)
    }

    @Test
    fun runReadsEveryDaySinceLastReadIntoTheTables() {
        SystemStats.usageAccess(true)
        // the same rows an hour into each day read
        SystemStatsFakes.giveNetworkStats(app, listOf(yesterday, today).map { it + 3600_000 }.flatMap { at ->
            listOf(Row(TYPE_WIFI, 10001, at, at + 3600_000, 100, 50), Row(TYPE_WIFI, 10002, at, at + 3600_000, 7, 3),
                Row(TYPE_MOBILE, 10001, at, at + 3600_000, 20, 10), Row(TYPE_MOBILE, 10001, at, at + 3600_000, 400, 0, ROAMING_YES))
        })
        // 60 s and 2 sessions yesterday, plus 30 s and 1 session today, give 90 s and 3 sessions
        // over both days.
        SystemStats.usage("com.example.uid10001", yesterday, 60_000, 2)
        SystemStats.usage("com.example.uid10001", today, 30_000, 1)
        // Starting from one hour into yesterday makes the job read both days.
        DataPreferencesHelper.setLastTimeAppDataConsumptionRead(app, yesterday + 3600_000)

        runJob()

        val now = System.currentTimeMillis()
        val data = APIDataImpl(db)
        // Non-roaming Wi-Fi per day is 100+50 plus 7+3, which is 160. Over two days that gives
        // 320.
        assertEquals(2 * 160L, data.getTotalDataConsumptionBetweenDates(yesterday, now, "wifi", false).totalConsumption)
        val roaming = data.getTotalDataConsumptionBetweenDates(yesterday, now, "mobile", true)
        // The roaming mobile row gives 400+0 per day, so 800 over two days.
        assertEquals(800L, roaming.totalConsumption)
        assertTrue(roaming.isRoaming)
        val apps = data.getAppDataConsumptionBetweenDates(yesterday, now, "wifi", false).associateBy { it.packageName }
        // By uid, Wi-Fi is 150 per day for 10001 and 10 per day for 10002, so 300 and 20.
        assertEquals(300L, apps["com.example.uid10001"]!!.totalConsumption)
        assertEquals(20L, apps["com.example.uid10002"]!!.totalConsumption)
        // Today's non-roaming mobile data is 20+10 = 30, all from one app.
        assertEquals(30L, data.getAppDataConsumptionBetweenDates(today, now, "mobile", false).single().totalConsumption)

        val usage = APIUsageImpl(db)
        assertEquals(90_000L, usage.getTotalUsageBetweenDates(yesterday, now).totalUsage)
        val appUsage = usage.getAppDataUsageBetweenDates(yesterday, now).single()
        assertEquals(listOf("com.example.uid10001", 90_000L, 3L), listOf(appUsage.packageName, appUsage.usageTime, appUsage.sessions))

        val register = APIRegistersImpl(db).registers.single()
        assertEquals(listOf("ReaderJobService", "OK"), listOf(register.service, register.status))
        // The last-read time moved up to about when the run was registered, within a minute.
        assertTrue(DataPreferencesHelper.getLastTimeAppDataConsumptionRead(app) >= register.date - 60_000)
    }

    @Test
    fun runRegistersWhenItCouldNotRead() {
        // The first run has usage access refused, so it should register NO_PERMISSION and store no
        // usage.
        SystemStats.usageAccess(false)
        SystemStats.usage("com.example.uid10001", today, 30_000, 1)
        runJob()
        assertEquals(0L, APIUsageImpl(db).getTotalUsageBetweenDates(today, System.currentTimeMillis()).totalUsage)

        // Gives the second run's register a later time than the first. The list checked below has
        // the later run's status first.
        Thread.sleep(2)
        SystemStats.usageAccess(true)
        DataPreferencesHelper.setLastTimeAppDataConsumptionRead(app, yesterday)
        runJob() // no network stats service here: the reader throws

        assertEquals(listOf("ERROR", "NO_PERMISSION"), APIRegistersImpl(db).registers.map { it.status })
        // A failed read leaves the last-read time where it was.
        assertEquals(yesterday, DataPreferencesHelper.getLastTimeAppDataConsumptionRead(app))
    }
}
