package app.data.usage

import app.usage.aggregation.bucket.CalendarDayKeyStrategy
import app.usage.aggregation.bucket.TimeBucket

internal class HourlyRollupLambda(private val owner: UsageAggregator) : Function1<List<TimeBucket>, Any> {

    /**
     * Despite the hourly name, buckets are keyed by calendar day start.
     */
    override fun invoke(buckets: List<TimeBucket>) =
        owner.bucketIndexer.index(buckets, CalendarDayKeyStrategy())
}
