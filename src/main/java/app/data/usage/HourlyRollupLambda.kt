/*
 * Maps buckets to one TimeBucket per exact start timestamp, keyed by BucketTimeKeyStrategy through
 * the owner's bucketIndexer.
 */
package app.data.usage

import app.usage.aggregation.bucket.BucketTimeKeyStrategy
import app.usage.aggregation.bucket.TimeBucket

internal class HourlyRollupLambda(private val owner: UsageAggregator) : Function1<List<TimeBucket>, Map<Long, TimeBucket>> {

    override fun invoke(buckets: List<TimeBucket>) =
        owner.bucketIndexer.groupByKey(buckets, BucketTimeKeyStrategy())
}
