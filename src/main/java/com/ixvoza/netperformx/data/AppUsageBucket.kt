/*
 * Records one app's usage over a time window, built from Android UsageStats.
 */
package com.ixvoza.netperformx.data

import android.app.usage.UsageStats
import app.time.DateTimeUtils
import java.time.LocalDateTime

data class AppUsageBucket(
    val startTs: LocalDateTime,
    val endTs: LocalDateTime,
    val totalTimeInForegroundMillis: Long,
    val lastTimeUsedTs: LocalDateTime,
    val packageName: String = "") {
    companion object {
        @JvmStatic
        fun from(stats: UsageStats) = DateTimeUtils.run {
            // The first, last and last-used epoch-millisecond stamps are converted with
            // DateTimeUtils.fromEpochMillis, while foreground time stays in milliseconds. The
            // package name is passed positionally as the last argument.
            AppUsageBucket(
                startTs = fromEpochMillis(stats.firstTimeStamp),
                endTs = fromEpochMillis(stats.lastTimeStamp),
                totalTimeInForegroundMillis = stats.totalTimeInForeground,
                lastTimeUsedTs = fromEpochMillis(stats.lastTimeUsed),
                stats.packageName
            )
        }
    }
}
