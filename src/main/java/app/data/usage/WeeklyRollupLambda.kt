package app.data.usage

import app.usage.aggregation.bucket.CalendarWeekKeyStrategy
import app.usage.aggregation.bucket.TimeBucket

internal class WeeklyRollupLambda(private val owner: UsageAggregator) : Function1<List<TimeBucket>, Map<Long, TimeBucket>> {

    /**
     * Weekly rollup keys through CalendarWeekKeyStrategy, by the start of the locale's week.
     */
    override fun invoke(buckets: List<TimeBucket>) =
        owner.bucketIndexer.groupByKey(buckets, CalendarWeekKeyStrategy())
}
