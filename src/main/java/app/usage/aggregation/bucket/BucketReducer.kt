package app.usage.aggregation.bucket

import android.os.Build
import app.time.DateTimeUtils
import com.ixvoza.netperformx.data.AppUsageBucket
import com.ixvoza.netperformx.time.TimeSpan
import java.time.temporal.WeekFields
import java.util.Locale
import java.util.Locale.Category.FORMAT

/**
 * Aggregates and groups [AppUsageBucket] instances by calendar units (daily/weekly)
 * using a key strategy and reduction functions.
 */
class BucketReducer {


    /**
     * Reduces buckets within each group to a single representative bucket per group.
     * Sums the foreground time and keeps the most recent [AppUsageBucket.lastTimeUsedTs] of the group.
     * @param buckets The buckets to reduce.
     * @param keyStrategy The group key strategy.
     * @return A map from group key to reduced bucket.
     */
    fun <K : Any> reduceGroups(
        buckets: List<AppUsageBucket>,
        keyStrategy: GroupKeyStrategy<K>,
    ): Map<K, AppUsageBucket> {
        // groupBy keeps first-seen key order and the original order within each group.
        val grouped = buckets.groupBy( keyStrategy::keyOf )
        return grouped.mapValues { (_, buckets) ->
            val groupTimeSpan = keyStrategy.spanOf( buckets )
            // reduceRight starts from the group's last bucket, so fields not set below come from
            // it. Start, end and package are then replaced. The result covers every app in the
            // group, so packageName is blanked. Example: foreground 10, 20, 30 ms sums to 60.
            buckets.reduceRight { bucket, acc ->
                val lastUsedTs = bucket.lastTimeUsedTs
                // The condition equals "not before", so ties and later values both win. The result
                // is the group's latest lastTimeUsedTs.
                acc.copy(
                    totalTimeInForegroundMillis =
                        bucket.totalTimeInForegroundMillis + acc.totalTimeInForegroundMillis,
                    lastTimeUsedTs = if ( lastUsedTs.isEqual( acc.lastTimeUsedTs ) || !lastUsedTs.isBefore(
                            acc.lastTimeUsedTs
                        )
                    ) lastUsedTs else acc.lastTimeUsedTs,
                )
            }.copy( startTs = groupTimeSpan.start, endTs = groupTimeSpan.end, packageName = "" )
        }
    }

    /**
     * Groups buckets by a key strategy.
     */
    fun <K : Any> groupBuckets(
        buckets: List<AppUsageBucket>,
        keyStrategy: GroupKeyStrategy<K>,
    ): Map<K, List<AppUsageBucket>> = buckets.groupBy( keyStrategy::keyOf ).mapValues { (_, values) ->
            val groupTimeSpan = keyStrategy.spanOf( values )
            // Each bucket keeps its package but takes the whole group span. The list is sorted
            // largest foreground time first.
            values.map {
                it.copy(
                    startTs = groupTimeSpan.start,
                    endTs = groupTimeSpan.end,
                )
            }.sortedWith( TotalTimeComparator() )
        }

    /**
     * Interface defining a grouping strategy for [AppUsageBucket]s.
     */
    interface GroupKeyStrategy<K : Any> : BucketKeyStrategy<AppUsageBucket, K>

    /**
     * Groups buckets by day.
     */
    class DailyKeyStrategy : GroupKeyStrategy<java.time.LocalDateTime> {
        override fun keyOf( item: AppUsageBucket ) =
            item.startTs.toLocalDate().atStartOfDay()

        override fun spanOf( items: List<AppUsageBucket> ): TimeSpan {
            // groupBy never yields empty groups, so TimeSpan(0, 0) only appears on direct calls.
            if ( items.isEmpty() ) return TimeSpan( 0, 0 )
            val date = items.first().startTs.toLocalDate()
            // The end is 23:59:59.999 of the same date: 999 * 1000000 = 999,000,000 ns.
            return TimeSpan( date.atStartOfDay(), date.atTime( 23, 59, 59, 999 * 1000000 ) )
        }
    }

    /**
     * Groups buckets by calendar week.
     */
    class WeeklyKeyStrategy : GroupKeyStrategy<java.time.LocalDateTime> {
        override fun keyOf( item: AppUsageBucket ): java.time.LocalDateTime {
            // The FORMAT locale category needs API 24 (N). Older releases use the plain default
            // locale.
            val weekStart = item.startTs.toLocalDate().with(
                WeekFields.of( if ( Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ) Locale.getDefault(
                    FORMAT
                ) else Locale.getDefault() ).firstDayOfWeek
            ).let {
                // LocalDate.with(DayOfWeek) moves within the ISO Monday-to-Sunday week, so a
                // Sunday-first locale can land later. Example: a Wednesday bucket maps to the
                // following Sunday, so one week is subtracted to get the previous Sunday.
                if ( it.isAfter( item.startTs.toLocalDate() ) ) it.minusWeeks( 1 ) else it
            }
            return weekStart.atStartOfDay()
        }

        override fun spanOf( items: List<AppUsageBucket> ): TimeSpan {
            if ( items.isEmpty() ) return TimeSpan( 0, 0 )
            val date = items.first().startTs.toLocalDate()
            // The span runs from the week start to endOfDay of the sixth day after it, seven days
            // in all.
            val weekStart =
                DateTimeUtils.startOfWeek( date, DateTimeUtils.locale )
                    .atStartOfDay()
            val weekEnd = DateTimeUtils.run {
                    startOfWeek( date, locale ).plusDays(
                        6 ).endOfDay() }
            return TimeSpan( weekStart, weekEnd )
        }
    }
}
