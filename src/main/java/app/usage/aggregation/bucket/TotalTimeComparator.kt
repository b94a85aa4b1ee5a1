package app.usage.aggregation.bucket

import com.ixvoza.netperformx.data.AppUsageBucket

/**
 * Compares [AppUsageBucket] instances by their total foreground time in descending order.
 * Used for sorting buckets by most active apps.
 */
class TotalTimeComparator : Comparator<AppUsageBucket> {
    /**
     * Arguments are swapped so larger foreground time sorts first.
     */
    override fun compare(a: AppUsageBucket, b: AppUsageBucket): Int = b
        .totalTimeInForegroundMillis
        .compareTo(a.totalTimeInForegroundMillis)
}
