package app.data.usage

import app.usage.aggregation.bucket.CalendarDayKeyStrategy
import app.usage.aggregation.bucket.TimeBucket

internal class DailyRollupLambda(private val owner: UsageAggregator) : Function1<List<TimeBucket>, Map<Long, TimeBucket>> {

    /**
     * Keys by calendar day start, so all buckets of one local day merge.
     */
    override fun invoke(buckets: List<TimeBucket>) =
        owner.bucketIndexer.groupByKey(buckets, CalendarDayKeyStrategy())
}
