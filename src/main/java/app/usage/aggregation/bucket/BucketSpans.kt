/*
 * Computes the span covering a list of buckets, from earliest start to latest end; an empty list
 * gives a span of 0 to 0.
 */
package app.usage.aggregation.bucket

import com.ixvoza.netperformx.time.TimeSpan

object BucketSpans {
    fun spanOf(buckets: List<TimeBucket>): TimeSpan {
        val minStart = buckets.map { it.startTs }.minOrNull() ?: 0L
        val maxEnd = buckets.map { it.endTs }.maxOrNull() ?: 0L
        return TimeSpan(minStart, maxEnd)
    }
}
