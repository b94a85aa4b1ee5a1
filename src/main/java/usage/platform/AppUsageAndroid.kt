/*
 * Reads app usage statistics from the platform UsageStatsManager for a time range and interval
 * type, and turns each entry into an AppUsageBucket. Any exception is logged and yields an empty
 * list instead of propagating to the caller.
 */
package usage.platform

import android.app.usage.UsageStatsManager
import android.content.Context
import android.util.Log
import com.ixvoza.netperformx.data.AppUsageBucket

class AppUsageAndroid(context: Context) : AppUsageProvider {

    private val usageStatsManager: UsageStatsManager = context.getSystemService(UsageStatsManager::class.java)!!

    override fun queryUsage(from: Long, to: Long, intervalType: Int): List<AppUsageBucket> {
        return try {
            usageStatsManager
                .queryUsageStats(intervalType, from, to)
                .map { AppUsageBucket.from(it) }
        } catch (e: Exception) {
            Log.e("AppUsageAndroid", "get", e)
            emptyList()
        }
    }
}
