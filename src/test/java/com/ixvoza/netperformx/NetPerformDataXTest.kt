/*
 * Runs the public data API against stubbed system network stats and app-usage stats for two
 * installed apps. Each test starts from an opted-in core. Traffic rows are summed per day, per
 * week, per span and per uid, and foreground times are grouped per day. The tests also cover the
 * last-N-days span helper, sending external data into the next core message, and the error every
 * query returns once the user has opted out.
 */
package com.ixvoza.netperformx

import android.app.Application
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.net.ConnectivityManager.TYPE_MOBILE
import android.net.ConnectivityManager.TYPE_WIFI
import com.ixvoza.netperform.NetPerformContext
import com.ixvoza.netperformx.NetPerformDataX.Granularity
import com.ixvoza.netperformx.data.Cause
import com.ixvoza.netperformx.data.DataUsage
import com.ixvoza.netperformx.data.ErrorResponse
import com.ixvoza.netperformx.time.TimeSpan
import com.ixvoza.netperformx.time.TimeSpans
import com.tm.util.OptInOutMonitor
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import testsupport.NetPerformCore
import testsupport.SystemStats
import testsupport.SystemStats.Row
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.ZoneId

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class NetPerformDataXTest {
    private val app: Application = RuntimeEnvironment.getApplication()
    /**
     * Three whole days, from the first day's midnight to the last millisecond of the third.
     */
    private val span = TimeSpan(LocalDate.of(2024, 6, 3).atStartOfDay(), LocalDate.of(2024, 6, 5).atTime(23, 59, 59, 999_000_000))

    private fun day(d: Int) = LocalDate.of(2024, 6, d).atStartOfDay()
    /**
     * Epoch millis in the system zone, matching the stubbed stats rows.
     */
    private fun at(d: Int, hour: Int) = day(d).plusHours(hour.toLong()).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli()

    /**
     * Registers the package with its uid and label, and maps the uid back to the package name, so
     * lookups work by either one.
     */
    private fun install(pkg: String, uid: Int, label: String) {
        shadowOf(app.packageManager).installPackage(PackageInfo().apply {
            packageName = pkg
            applicationInfo = ApplicationInfo().apply { packageName = pkg; this.uid = uid; nonLocalizedLabel = label }
        })
        shadowOf(app.packageManager).setNameForUid(uid, pkg)
    }

    @Before
    fun setUp() {
        // the core opted in through its own API: init, then start opts in by default
        NetPerformContext(app, "absent.cfg").init()
        NetPerformContext.start(NetPerformCore.Listener())
        install("com.example.maps", 10001, "Maps")
        install("com.example.video", 10002, "Video")
        // Per-day totals: day 3 has mobile 100 + 200 = 300 and 10 + 20 = 30 from one app. Day 4
        // has wifi 50 + 500 = 550 and 20 + 100 = 120 from both apps. Day 5 has nothing.
        SystemStats.networkStats(listOf(
            Row(TYPE_MOBILE, 10001, at(3, 0), at(3, 2), 100, 10),
            Row(TYPE_MOBILE, 10001, at(3, 14), at(3, 16), 200, 20),
            Row(TYPE_WIFI, 10001, at(4, 8), at(4, 10), 50, 20),
            Row(TYPE_WIFI, 10002, at(4, 8), at(4, 10), 500, 100),
        ))
    }

    @Test
    fun dataUsageOverTimeDailyGivesOneEntryPerDay() = runBlocking {
        val byDay = NetPerformDataX(app).getDataUsageOverTime(span, Granularity.DAILY).get()!!
        // Day 5 has no rows but still gets an entry, holding empty usage.
        assertEquals(listOf(day(3), day(4), day(5)), byDay.keys.toList())
        assertEquals(DataUsage(300, 30) to DataUsage(), byDay[day(3)]!!.let { it.mobileUsage to it.wifiUsage })
        assertEquals(DataUsage() to DataUsage(550, 120), byDay[day(4)]!!.let { it.mobileUsage to it.wifiUsage })
        assertEquals(DataUsage() to DataUsage(), byDay[day(5)]!!.let { it.mobileUsage to it.wifiUsage })
    }

    @Test
    fun dataUsageOverTimeWeeklyGivesOneEntryPerWeek() = runBlocking {
        val sdk = NetPerformDataX(app)
        // A span inside one week folds every row into one entry. The span up to day 11 gives two
        // entries.
        val week = sdk.getDataUsageOverTime(TimeSpan(day(3), day(6).plusHours(23)), Granularity.WEEKLY).get()!!
        assertEquals(listOf(DataUsage(300, 30) to DataUsage(550, 120)), week.values.map { it.mobileUsage to it.wifiUsage })
        assertEquals(2, sdk.getDataUsageOverTime(TimeSpan(day(3), day(11)), Granularity.WEEKLY).get()!!.size)
    }

    @Test
    fun totalDataUsageSumsMobileAndWifiApart() = runBlocking {
        val total = NetPerformDataX(app).getTotalDataUsage(span).get()!!
        assertEquals(DataUsage(300, 30), total.mobileUsage)
        assertEquals(DataUsage(550, 120), total.wifiUsage)
    }

    @Test
    fun usageQueriesCloseTheStatsTheyRead() = runBlocking {
        NetPerformDataX(app).getTotalDataUsage(span)
        // Every stats session opened by a query must be closed once the query returns.
        assertEquals(0, SystemStats.openSessions)
    }

    @Test
    fun topAppsSumPerUidWithShareHighestFirst() = runBlocking {
        val apps = NetPerformDataX(app).getTopApps(span).get()!!
        // Worked shares: maps has 300 + 30 + 50 + 20 = 400 and video has 500 + 100 = 600, out of
        // 1000, so video comes first with 60 and maps follows with 40.
        assertEquals(listOf(Triple("com.example.video", "Video", 60), Triple("com.example.maps", "Maps", 40)),
            apps.map { Triple(it.appDetails.packageName, it.appDetails.appName, it.percentage) })
        assertEquals(DataUsage(300, 30) to DataUsage(50, 20), apps[1].mobileUsage to apps[1].wifiUsage)
        assertEquals(DataUsage() to DataUsage(500, 100), apps[0].mobileUsage to apps[0].wifiUsage)
    }

    @Test
    fun topAppsFilteredKeepsOnlyTheInstalledListedPackages() = runBlocking {
        val apps = NetPerformDataX(app).getTopAppsFiltered(span, listOf("com.example.maps", "com.example.gone")).get()!!
        // The uninstalled package is dropped, and shares are taken over the kept apps only, so
        // maps alone gets 100.
        assertEquals(listOf("com.example.maps" to 100), apps.map { it.appDetails.packageName to it.percentage })
        assertEquals(DataUsage(300, 30) to DataUsage(50, 20), apps[0].mobileUsage to apps[0].wifiUsage)
    }

    @Test
    fun installedAppsAreKeyedByUid() = runBlocking {
        val apps = NetPerformDataX(app).getInstalledApps().get()!!
        assertEquals("com.example.maps" to "Maps", apps[10001]!!.let { it.packageName to it.appName })
        assertEquals("com.example.video" to "Video", apps[10002]!!.let { it.packageName to it.appName })
    }

    @Test
    fun appUsageOverTimeGroupsPerDayLongestFirst() = runBlocking {
        SystemStats.usage("com.example.maps", at(3, 0), 60_000)
        SystemStats.usage("com.example.video", at(3, 0), 120_000)
        SystemStats.usage("com.example.maps", at(4, 0), 30_000)
        SystemStats.usage("com.example.video", at(4, 0), 0)
        val byDay = NetPerformDataX(app).getAppUsageOverTime(span, Granularity.DAILY).get()!!
        // On day 4, video's zero foreground time leaves it out. On day 3, the longer use comes
        // first.
        assertEquals(mapOf(day(3) to listOf("com.example.video" to 120_000L, "com.example.maps" to 60_000L),
            day(4) to listOf("com.example.maps" to 30_000L)),
            byDay.mapValues { (_, list) -> list.map { it.packageName to it.totalTimeInForegroundMillis } })
    }

    @Test
    fun totalAppUsageOverTimeSumsEachDay() = runBlocking {
        SystemStats.usage("com.example.maps", at(3, 0), 60_000)
        SystemStats.usage("com.example.video", at(3, 0), 120_000)
        SystemStats.usage("com.example.maps", at(4, 0), 30_000)
        val byDay = NetPerformDataX(app).getTotalAppUsageOverTime(span, Granularity.DAILY).get()!!
        assertEquals(mapOf(day(3) to 180_000L, day(4) to 30_000L), byDay.mapValues { it.value.totalTimeInForegroundMillis })
        // A day's entry ends at the last millisecond of that day.
        assertEquals(day(4).plusHours(12) to day(4).plusDays(1).minusNanos(1_000_000), byDay[day(4)]!!.let { it.lastTimeUsedTs to it.endTs })
    }

    @Test
    fun lastNDaysRunsFromMidnightNDaysAgoToTheEndOfToday() {
        val today = LocalDate.now()
        // Two days back plus today spans three calendar days.
        assertEquals(TimeSpan(today.minusDays(2).atStartOfDay(), today.atTime(23, 59, 59, 999_000_000)), TimeSpans.lastNDays(2))
    }

    @Test
    fun externalDataGoesIntoTheNextCoreMessage() {
        assertEquals(true, externalDataOf("plan" to "5GB", "day" to 3, "extra" to null).send().get())
        com.tm.monitoring.TMCoreMediator.getMessageSender().send(com.tm.message.Message())
        val texts = NetPerformCore.outbox()
        // The string is quoted, the number is not, and the null value is written as null, with
        // entries in the order given.
        assertEquals(1, texts.count { it.contains("netperformx{{\"plan\":\"5GB\",\"day\":3,\"extra\":null}}") })
    }

    @Test
    fun queriesAnswerNetPerformInactiveOnceOptedOut() = runBlocking {
        OptInOutMonitor().optOutIfOptedIn()
        val sdk = NetPerformDataX(app)
        // Once opted out, queries return the error response itself rather than a result.
        assertEquals(ErrorResponse(Cause.NetPerformInactive), sdk.getTotalDataUsage(span))
        assertEquals(ErrorResponse(Cause.NetPerformInactive), sdk.getInstalledApps())
    }
}
