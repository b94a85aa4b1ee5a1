package app.data.usage

import android.app.usage.UsageStatsManager
import app.usage.aggregation.bucket.BucketReducer
import app.usage.aggregation.bucket.BucketReducer.DailyKeyStrategy
import app.usage.aggregation.bucket.BucketReducer.WeeklyKeyStrategy
import usage.platform.AppUsageProvider
import com.ixvoza.netperformx.NetPerformDataX.Granularity
import com.ixvoza.netperformx.data.AppUsageBucket
import com.ixvoza.netperformx.time.TimeSpan
import java.time.LocalDateTime

/**
 * Hourly data is never grouped per hour here. Both methods give at most one entry per calendar day
 * or per week.
 */
class AppUsageAggregator(private val appUsageProvider: AppUsageProvider) {
    private val bucketReducer = BucketReducer()

    /**
     * Retrieves and groups usage buckets based on granularity
     */
    fun groupUsageBuckets( timeSpan: TimeSpan, granularity: Granularity ): Map<LocalDateTime, List<AppUsageBucket>> =
        fetchNonEmptyBuckets( timeSpan, granularity ).let { buckets ->
            when ( granularity ) {
                // HOURLY shares the daily key, so hourly buckets fold into one group per calendar
                // day.
                Granularity.HOURLY, Granularity.DAILY -> bucketReducer.groupBuckets(
                    buckets, DailyKeyStrategy() )

                Granularity.WEEKLY -> bucketReducer.groupBuckets(
                    buckets, WeeklyKeyStrategy() )
            }
        }

    /**
     * Reduces buckets into a single entry per period
     */
    fun reduceUsageBuckets( timeSpan: TimeSpan, granularity: Granularity ): Map<LocalDateTime, AppUsageBucket> =
        fetchNonEmptyBuckets( timeSpan, granularity ).let { buckets ->
            when ( granularity ) {
                // HOURLY collapses like DAILY: one reduced bucket per calendar day.
                Granularity.HOURLY, Granularity.DAILY -> bucketReducer.reduceGroups(
                    buckets, DailyKeyStrategy() )

                Granularity.WEEKLY -> bucketReducer.reduceGroups(
                    buckets, WeeklyKeyStrategy() )
            }
        }

    /**
     * Filters and returns non-empty buckets
     */
    private fun fetchNonEmptyBuckets( timeSpan: TimeSpan, granularity: Granularity ) =
        appUsageProvider.queryUsage( timeSpan.startTs, timeSpan.endTs, when ( granularity ) {
            // Hourly and daily both pass INTERVAL_DAILY to the provider, and weekly passes
            // INTERVAL_WEEKLY. Buckets without positive foreground time are dropped, so a period
            // holding only such buckets gets no key at all.
            Granularity.HOURLY, Granularity.DAILY -> UsageStatsManager.INTERVAL_DAILY
            Granularity.WEEKLY -> UsageStatsManager.INTERVAL_WEEKLY
        } ).filter { it.totalTimeInForegroundMillis > 0 }
}
