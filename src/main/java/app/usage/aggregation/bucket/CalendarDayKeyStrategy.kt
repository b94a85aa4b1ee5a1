package app.usage.aggregation.bucket

import app.time.endOfDay
import app.time.startOfDay
import com.ixvoza.netperformx.time.TimeSpan
import java.util.Calendar

/**
 * Groups [TimeBucket]s by calendar day using [Calendar] semantics.
 * Key is the start of the calendar day in milliseconds.
 */
class CalendarDayKeyStrategy : BucketBoundary {
    /**
     * The key is local midnight, in the default time zone, of the bucket's start.
     */
    override fun keyOf( bucket: TimeBucket ) = Calendar.getInstance()
        .apply { timeInMillis = bucket.startMillis }
        .startOfDay()
        .timeInMillis

    /**
     * The inherited weight is discarded. Each bucket counts as 1.
     */
    override fun bucketWeight( bucket: TimeBucket ) =
        super.bucketWeight( bucket ).run { 1 }

    override fun spanOf( buckets: List<TimeBucket> ): TimeSpan {
        // An empty list throws NoSuchElementException. Only the first bucket sets the span. One
        // whose end crosses midnight widens it to cover two days.
        val first = buckets.first()
        val start = Calendar.getInstance().apply {
            timeInMillis = first.startMillis
        }.startOfDay().timeInMillis

        val end = Calendar.getInstance().apply {
            timeInMillis = first.endMillis
        }.endOfDay().timeInMillis

        return TimeSpan( start, end )
    }
}
