/*
 * Boundary rules for merging buckets: the merged span runs from the earliest start to the latest
 * end, and the merged uid is always 1.
 */
package app.usage.aggregation.bucket

import com.ixvoza.netperformx.time.TimeSpan

class BucketMerger : BucketBoundary<Int> {
    override fun keyOf(bucket: TimeBucket): Int = TODO("not intended to be used")

    override fun spanOf(buckets: List<TimeBucket>): TimeSpan {
        return BucketSpans.spanOf(buckets)
    }

    override fun uidOf(bucket: TimeBucket) = 1
}
