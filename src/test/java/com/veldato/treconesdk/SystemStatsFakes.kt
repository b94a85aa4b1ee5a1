package com.veldato.treconesdk

import android.app.AppOpsManager
import android.app.Application
import android.app.usage.NetworkStatsManager
import android.app.usage.UsageEvents
import android.app.usage.UsageStatsManager
import android.content.Context
import android.net.INetworkStatsService
import android.net.INetworkStatsSession
import android.net.NetworkStats
import android.net.NetworkTemplate
import android.os.Process
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowUsageStatsManager.UsageStatsBuilder
import java.lang.reflect.Proxy

/**
 * What the system services report in the tests: Robolectric has no NetworkStatsManager of its
 * own, so one is built on a fake stats service that answers every summary query of a network
 * type (template match rule) with the same entries.
 */
object SystemStatsFakes {

    fun setUsageAccess(app: Application, allowed: Boolean) {
        val appOps = app.getSystemService(Context.APP_OPS_SERVICE) as AppOpsManager
        shadowOf(appOps).setMode(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), app.packageName,
            if (allowed) AppOpsManager.MODE_ALLOWED else AppOpsManager.MODE_IGNORED)
    }

    /** entry: uid, roaming (android.net.NetworkStats.ROAMING_*), rx, tx */
    fun giveNetworkStats(app: Application, wifi: List<LongArray>, mobile: List<LongArray>) {
        val session = proxy(INetworkStatsSession::class.java) { name, args ->
            if (name != "getSummaryForAllUid") return@proxy null
            val entries = if ((args[0] as NetworkTemplate).matchRule == NetworkTemplate.MATCH_WIFI) wifi else mobile
            val stats = NetworkStats(0L, entries.size)
            for (e in entries) {
                stats.insertEntry(NetworkStats.Entry("iface", e[0].toInt(), NetworkStats.SET_DEFAULT, NetworkStats.TAG_NONE,
                    NetworkStats.METERED_NO, e[1].toInt(), NetworkStats.DEFAULT_NETWORK_YES, e[2], 0L, e[3], 0L, 0L))
            }
            stats
        }
        val service = proxy(INetworkStatsService::class.java) { name, _ ->
            if (name == "openSessionForUsageStats") session else null
        }
        shadowOf(app).setSystemService(Context.NETWORK_STATS_SERVICE, NetworkStatsManager(app, service))
        for (uid in (wifi + mobile).map { it[0].toInt() }.distinct()) {
            shadowOf(app.packageManager).setPackagesForUid(uid, "com.example.uid$uid")
        }
    }

    /** Foreground time of a package in a daily bucket starting at dayStart, and its sessions that day. */
    fun giveUsage(app: Application, packageName: String, dayStart: Long, foregroundTime: Long, sessions: Int) {
        val usageStatsManager = shadowOf(app.getSystemService(Context.USAGE_STATS_SERVICE) as UsageStatsManager)
        usageStatsManager.addUsageStats(UsageStatsManager.INTERVAL_DAILY, UsageStatsBuilder.newBuilder()
            .setPackageName(packageName).setFirstTimeStamp(dayStart + 1000).setLastTimeStamp(dayStart + 2000)
            .setTotalTimeInForeground(foregroundTime).build())
        repeat(sessions) {
            usageStatsManager.addEvent(packageName, dayStart + 1000 + it, UsageEvents.Event.MOVE_TO_FOREGROUND)
        }
    }

    private fun <T> proxy(type: Class<T>, answer: (String, Array<Any?>) -> Any?): T =
        type.cast(Proxy.newProxyInstance(type.classLoader, arrayOf(type)) { _, method, args ->
            answer(method.name, args ?: emptyArray())
        })
}
