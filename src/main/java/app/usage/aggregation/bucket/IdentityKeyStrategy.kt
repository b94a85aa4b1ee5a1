package app.usage.aggregation.bucket

import com.tm.timeutil.DayUtils
import com.ixvoza.netperformx.time.TimeSpan
import java.util.Calendar

class IdentityKeyStrategy : BucketBoundary<Long> {
    /**
     * Groups by the day the bucket starts.
     */
    override fun keyOf(bucket: TimeBucket) = DayUtils.startOfDay(bucket.startTs)
    override fun spanOf(buckets: List<TimeBucket>): TimeSpan {
        // Requires a non-empty list; only the first bucket sets the span.
        val startDate = DayUtils.startOfDay(buckets.first().startTs)
        val calendar = Calendar.getInstance()

        calendar.timeInMillis = buckets.first().endTs
        // Moves to the locale's last weekday of the end bucket's week, then end of day.
        calendar.set(Calendar.DAY_OF_WEEK, calendar.firstDayOfWeek + 6)
        DayUtils.setEndOfDay(calendar)
        return TimeSpan(startDate, calendar.timeInMillis)
    }
}
