package app.data.usage

import app.usage.aggregation.bucket.BucketTimeKeyStrategy
import app.usage.aggregation.bucket.TimeBucket

internal class DailyRollupLambda(private val owner: UsageAggregator) : Function1<List<TimeBucket>, Any> {

    /**
     * Keys by each bucket's own start, so only identical starts merge.
     */
    override fun invoke(buckets: List<TimeBucket>) =
        owner.bucketIndexer.index(buckets, BucketTimeKeyStrategy())
}
