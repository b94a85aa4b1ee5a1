package app.usage.aggregation.bucket

import com.tm.timeutil.DayUtils
import com.tm.timeutil.DayUtils.atStartOfDay
import com.ixvoza.netperformx.time.TimeSpan
import java.util.Calendar

/**
 * Groups [TimeBucket]s by calendar day using [Calendar] semantics.
 * Key is the start of the calendar day in milliseconds.
 */
class CalendarDayKeyStrategy : BucketBoundary<Long> {
    /**
     * The key is local midnight, in the default time zone, of the bucket's start.
     */
    override fun keyOf( bucket: TimeBucket ) = Calendar.getInstance()
        .apply { timeInMillis = bucket.startTs }
        .atStartOfDay()
        .timeInMillis

    /**
     * Each merged bucket gets uid 1.
     */
    override fun uidOf( bucket: TimeBucket ) = 1

    override fun spanOf( buckets: List<TimeBucket> ): TimeSpan {
        // An empty list throws NoSuchElementException. Only the first bucket sets the span. One
        // whose end crosses midnight widens it to cover two days.
        val first = buckets.first()
        val start = Calendar.getInstance().apply {
            timeInMillis = first.startTs
        }.atStartOfDay().timeInMillis

        val end = Calendar.getInstance().apply {
            timeInMillis = first.endTs
        }.let( DayUtils::setEndOfDay ).timeInMillis

        return TimeSpan( start, end )
    }
}
