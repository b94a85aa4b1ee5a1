/*
 * Sums the rx and tx bytes of a group of buckets into one new bucket whose span and uid come from
 * the given rules; an empty group returns a default TimeBucket.
 */
package app.usage.aggregation.bucket

object BucketCombiner {

    fun <K> mergeBuckets(buckets: List<TimeBucket>, rules: BucketBoundary<K>): TimeBucket {
        val span = rules.spanOf(buckets)

        if (buckets.isEmpty()) return TimeBucket()

        val uid = rules.uidOf(buckets.first())

        val result = TimeBucket(
            uid = uid,
            startTs = span.startTs,
            endTs = span.endTs
        )

        buckets.forEach {
            result.rxBytes += it.rxBytes
            result.txBytes += it.txBytes
        }

        return result
    }
}
