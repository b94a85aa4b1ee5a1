package app.usage.aggregation.bucket

import com.ixvoza.netperformx.data.AppUsageBucket

/**
 * Compares [AppUsageBucket] instances by their total foreground time in descending order.
 * Used for sorting buckets by most active apps.
 */
class TotalTimeComparator<T> : Comparator<T> {
    /**
     * Arguments are swapped so larger foreground time sorts first. The casts throw
     * ClassCastException for any other type.
     */
    override fun compare(a: T, b: T): Int = (b as AppUsageBucket)
        .totalTimeInForegroundMillis
        .compareTo((a as AppUsageBucket).totalTimeInForegroundMillis)
}
