/*
 * Holds mobile and Wi-Fi usage for one time window, built either from epoch-millisecond bounds or
 * by merging a mobile and a Wi-Fi TimeBucket.
 */
package com.ixvoza.netperformx.data

import app.usage.aggregation.bucket.TimeBucket
import app.time.DateTimeUtils
import java.time.LocalDateTime

data class UsageBucket(
    val startTs: LocalDateTime,
    val endTs: LocalDateTime,
    val mobileUsage: DataUsage,
    val wifiUsage: DataUsage,
) {

    /**
     * Converts both epoch-millisecond bounds with DateTimeUtils.fromEpochMillis before calling the
     * primary constructor.
     */
    constructor(
        startTs: Long,
        endTs: Long,
        mobileUsage: DataUsage,
        wifiUsage: DataUsage,
    ) : this(DateTimeUtils.fromEpochMillis(startTs), DateTimeUtils.fromEpochMillis(endTs), mobileUsage, wifiUsage)

    companion object {
        fun fromUsageRanges(mobile: TimeBucket, wifi: TimeBucket): UsageBucket {
            // The merged window covers both inputs: mobile 100–200 with Wi-Fi 150–300 gives
            // 100–300, even when the two do not overlap.
            val startTs = minOf(mobile.startTs, wifi.startTs)
            val endTs = maxOf(mobile.endTs, wifi.endTs)
            val mobileUsage = DataUsage(mobile.rxBytes, mobile.txBytes)
            val wifiUsage = DataUsage(wifi.rxBytes, wifi.txBytes)
            return UsageBucket(startTs, endTs, mobileUsage, wifiUsage)
        }
    }
}
