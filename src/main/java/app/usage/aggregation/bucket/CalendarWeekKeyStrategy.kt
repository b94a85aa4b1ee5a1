package app.usage.aggregation.bucket

import com.tm.timeutil.DayUtils
import com.ixvoza.netperformx.time.TimeSpan
import java.util.Calendar

class CalendarWeekKeyStrategy : BucketBoundary<Long> {
    /**
     * Groups by the start of the locale's week the bucket starts in.
     */
    override fun keyOf(bucket: TimeBucket) = Calendar.getInstance().apply {
        timeInMillis = bucket.startTs
        set(Calendar.DAY_OF_WEEK, firstDayOfWeek)
        DayUtils.setStartOfDay(this)
    }.timeInMillis
    override fun spanOf(buckets: List<TimeBucket>): TimeSpan {
        // Requires a non-empty list; only the first bucket sets the span, from its week's start.
        val startDate = keyOf(buckets.first())
        val calendar = Calendar.getInstance()

        calendar.timeInMillis = buckets.first().endTs
        // Moves to the locale's last weekday of the end bucket's week, then end of day.
        calendar.set(Calendar.DAY_OF_WEEK, calendar.firstDayOfWeek + 6)
        DayUtils.setEndOfDay(calendar)
        return TimeSpan(startDate, calendar.timeInMillis)
    }
}
