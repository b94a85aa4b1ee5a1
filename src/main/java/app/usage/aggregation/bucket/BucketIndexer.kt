/*
 * Groups buckets by the strategy's key and merges each group through BucketCombiner, so the result
 * holds one summed bucket per distinct key.
 */
package app.usage.aggregation.bucket

class BucketIndexer {

    fun <K> groupByKey(buckets: List<TimeBucket>, keySelector: BucketBoundary<K>): Map<K, TimeBucket> {
        return buckets
            .groupBy { bucket -> keySelector.keyOf(bucket) }
            .mapValues { (_, bucketList) -> BucketCombiner.mergeBuckets(bucketList, keySelector) }
    }
}
