package testsupport

import android.app.AppOpsManager
import android.app.usage.NetworkStatsManager
import android.app.usage.UsageEvents
import android.app.usage.UsageStatsManager
import android.content.Context
import android.net.ConnectivityManager.TYPE_MOBILE
import android.net.ConnectivityManager.TYPE_WIFI
import android.net.INetworkStatsService
import android.net.INetworkStatsSession
import android.net.NetworkStats
import android.net.NetworkStatsHistory
import android.net.NetworkTemplate
import android.os.Process
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowUsageStatsManager.UsageStatsBuilder
import java.lang.reflect.Proxy

/**
 * What the system reports to the app in the tests: its usage access, its network history and app usage.
 * Robolectric has no network stats service, so the platform's own NetworkStatsManager is built on a
 * fake service answering from the rows a test gives.
 */
object SystemStats {
    /** One row of network history: network type (ConnectivityManager.TYPE_*), uid, bucket start and end, bytes. */
    class Row(val type: Int, val uid: Int, val start: Long, val end: Long, val rx: Long, val tx: Long,
              val roaming: Int = NetworkStats.ROAMING_NO)

    /** Stats sessions the app opened on the fake service and has not closed. */
    var openSessions = 0

    /** Usage access (the GET_USAGE_STATS app op) granted to the app under test, or refused. */
    fun usageAccess(allowed: Boolean) {
        val app = RuntimeEnvironment.getApplication()
        val appOps = app.getSystemService(Context.APP_OPS_SERVICE) as AppOpsManager
        shadowOf(appOps).setMode(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), app.packageName,
            if (allowed) AppOpsManager.MODE_ALLOWED else AppOpsManager.MODE_IGNORED)
    }

    /**
     * A daily usage bucket of [packageName] from [dayStart] to noon, when it was last used, with [foregroundTime],
     * and [sessions] moves of the app to the foreground that day.
     */
    fun usage(packageName: String, dayStart: Long, foregroundTime: Long, sessions: Int = 0) {
        val noon = dayStart + 12 * 3600_000L
        val usageStatsManager = shadowOf(RuntimeEnvironment.getApplication().getSystemService(UsageStatsManager::class.java))
        usageStatsManager.addUsageStats(UsageStatsManager.INTERVAL_DAILY, UsageStatsBuilder.newBuilder().setPackageName(packageName)
            .setFirstTimeStamp(dayStart).setLastTimeStamp(noon).setLastTimeUsed(noon).setTotalTimeInForeground(foregroundTime).build())
        repeat(sessions) {
            usageStatsManager.addEvent(packageName, dayStart + 1000 + it, UsageEvents.Event.MOVE_TO_FOREGROUND)
        }
    }

    /**
     * Publishes a NetworkStatsManager whose queries see the [rows] of the queried network type that
     * start within the queried span: querySummary gets one entry per row, queryDetails each uid's rows
     * as its history (a uid's rows last equally long, as the platform's buckets do).
     */
    fun networkStats(rows: List<Row>) {
        fun rowsOf(template: NetworkTemplate, from: Long, to: Long): List<Row> {
            val type = if (template.matchRule == NetworkTemplate.MATCH_WIFI) TYPE_WIFI else TYPE_MOBILE
            return rows.filter { it.type == type && it.start in from..to }.sortedBy { it.start }
        }
        val session = proxy(INetworkStatsSession::class.java) { name, args ->
            when (name) {
                "getSummaryForAllUid" -> {
                    val found = rowsOf(args[0] as NetworkTemplate, args[1] as Long, args[2] as Long)
                    val stats = NetworkStats(0L, found.size)
                    for (row in found) {
                        stats.insertEntry(NetworkStats.Entry("iface", row.uid, NetworkStats.SET_DEFAULT, NetworkStats.TAG_NONE,
                            NetworkStats.METERED_NO, row.roaming, NetworkStats.DEFAULT_NETWORK_YES, row.rx, 0L, row.tx, 0L, 0L))
                    }
                    stats
                }
                "getRelevantUids" -> rows.map { it.uid }.distinct().toIntArray()
                "getHistoryIntervalForUid" -> {
                    val found = rowsOf(args[0] as NetworkTemplate, args[5] as Long, args[6] as Long).filter { it.uid == args[1] }
                    val lengths = found.map { it.end - it.start }.distinct()
                    check(lengths.size <= 1) { "uid ${args[1]}: rows of unequal length" }
                    val history = NetworkStatsHistory.Builder(lengths.firstOrNull() ?: 1L, found.size)
                    found.forEach { history.addEntry(NetworkStatsHistory.Entry(it.start, 0L, it.rx, 0L, it.tx, 0L, 0L)) }
                    history.build()
                }
                "close" -> { openSessions--; null }
                else -> null
            }
        }
        openSessions = 0
        val service = proxy(INetworkStatsService::class.java) { name, _ ->
            if (name == "openSessionForUsageStats") session.also { openSessions++ } else null
        }
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).setSystemService(Context.NETWORK_STATS_SERVICE, NetworkStatsManager(app, service))
    }

    private fun <T> proxy(type: Class<T>, answer: (String, Array<Any?>) -> Any?): T =
        type.cast(Proxy.newProxyInstance(type.classLoader, arrayOf(type)) { _, method, args ->
            answer(method.name, args ?: emptyArray())
        })
}
