package com.veldato.treconesdk

import android.app.Application
import android.app.usage.UsageEvents
import android.app.usage.UsageStatsManager
import android.content.Context
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowUsageStatsManager.UsageStatsBuilder
import testsupport.SystemStats

/** What the system services report in the tests, on top of testsupport.SystemStats. */
object SystemStatsFakes {

    /** The network history of [rows] (testsupport.SystemStats), each uid owned by the package com.example.uid<uid>. */
    fun giveNetworkStats(app: Application, rows: List<SystemStats.Row>) {
        SystemStats.networkStats(rows)
        for (uid in rows.map { it.uid }.distinct()) {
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
}
