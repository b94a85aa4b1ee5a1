/*
 * Groups buckets by uid and keeps that uid on each merged bucket, whose span runs from the group's
 * earliest start to its latest end.
 */
package app.usage.aggregation.bucket

import com.ixvoza.netperformx.time.TimeSpan

class UidKeySelector : BucketBoundary<Int> {
    override fun uidOf(bucket: TimeBucket): Int {
        return bucket.uid
    }

    override fun keyOf(bucket: TimeBucket): Int {
        return bucket.uid
    }

    override fun spanOf(buckets: List<TimeBucket>): TimeSpan {
        return BucketSpans.spanOf(buckets)
    }
}
