/*
 * Queries app usage buckets between two timestamps at a given interval type.
 */
package usage.platform

import com.ixvoza.netperformx.data.AppUsageBucket

interface AppUsageProvider {
    fun queryUsage(from: Long, to: Long, intervalType: Int): List<AppUsageBucket>
}
