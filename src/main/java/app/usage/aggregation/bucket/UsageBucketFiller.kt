/*
 * Fills gaps in a TimeBucket series keyed by start milliseconds. fillMissingBuckets copies the
 * input into a TreeMap and walks a Calendar from an aligned start up to the span end in steps set
 * by the granularity. At each step key the input lacks, it adds a zero-valued bucket with uid 1.
 * carryFirstBucket separately seeds a map with a zeroed copy of one bucket.
 */
package app.usage.aggregation.bucket

import com.ixvoza.netperformx.NetPerformDataX.Granularity
import com.ixvoza.netperformx.data.UsageBucket
import com.ixvoza.netperformx.time.TimeSpan
import java.util.Calendar
import java.util.TreeMap

/**
 * Handles filling missing time buckets with zero-value entries
 */
abstract class UsageBucketFiller<T, R : Map<T, UsageBucket>> {
    /**
     * Puts a copy of the first bucket of [buckets], with zeroed trailing values, into this map
     */
    fun MutableMap<Long, TimeBucket>.carryFirstBucket( buckets: Map<Long, TimeBucket> ) {
        // Takes the first value in the source map's iteration order, and an empty map adds
        // nothing. The copy keeps uid and bounds and is keyed by its startTs.
        buckets.values.firstOrNull()?.let { firstBucket ->
            this@carryFirstBucket[firstBucket.startTs] =
                TimeBucket( firstBucket.uid, firstBucket.startTs, firstBucket.endTs, 0L, 0L )
        }
    }

    /**
     * Generates missing buckets to ensure continuous time series data
     */
    fun fillMissingBuckets(
        granularity: Granularity,
        timeSpan: TimeSpan,
        buckets: Map<Long, TimeBucket>,
    ): Map<Long, TimeBucket> {
        var modifiedTimeSpan = timeSpan

        // Step size in hours, used only by the hourly branch; daily and weekly step by calendar
        // units instead.
        val hourIncrement = when ( granularity ) {
            Granularity.HOURLY -> {
                if ( buckets.isNotEmpty() ) {
                    val sampleBucket = buckets.values.first()
                    // Whole hours of one bucket: 7,200,000 ms gives 2, and a 90-minute bucket
                    // truncates to 1.
                    val bucketHours =
                        ((sampleBucket.endTs - sampleBucket.startTs) / (1000 * 60 * 60)).toInt()
                    // The fill starts on the sample's grid. Example: a span from 00:00 with a
                    // sample at 13:00 fills 01:00, 03:00, and so on, so 2-hour steps land on 13:00.
                    val adjustedStart = timeSpan.startTs +
                        Math.floorMod( sampleBucket.startTs - timeSpan.startTs, bucketHours * 3_600_000L )
                    modifiedTimeSpan = TimeSpan( adjustedStart, timeSpan.endTs )
                    bucketHours
                } else {
                    // With no buckets there is no grid to match, so hourly fills every 2 hours
                    // from timeSpan.startTs.
                    2
                }
            }

            else -> 1
        }

        return when ( granularity ) {
            // The result is a sorted copy, so it iterates by ascending start and the input map is
            // left unchanged. Existing buckets are never overwritten.
            Granularity.HOURLY -> TreeMap( buckets ).apply {
                val calendar = Calendar.getInstance().apply {
                    timeInMillis = modifiedTimeSpan.startTs
                }
                val durationMillis = hourIncrement * 60 * 60 * 1000L
                // The end is inclusive: a step landing exactly on endTs still gets a slot.
                while ( calendar.timeInMillis <= modifiedTimeSpan.endTs ) {
                    val currentTime = calendar.timeInMillis
                    if ( !buckets.containsKey( currentTime ) ) {
                        put( currentTime,
                            TimeBucket( 1, currentTime, currentTime + durationMillis, 0L, 0L ) )
                    }
                    calendar.add( Calendar.HOUR_OF_DAY, hourIncrement )
                }
            }

            Granularity.DAILY -> TreeMap( buckets ).apply {
                val calendar = Calendar.getInstance().apply {
                    // Starts at local midnight of the day holding timeSpan.startTs; for example, a
                    // span from 15:00 gets a slot at 00:00 that day.
                    timeInMillis = CalendarDayKeyStrategy().keyOf( TimeBucket( startTs = timeSpan.startTs ) )
                }
                val durationMillis = 1 * 24 * 60 * 60 * 1000L
                while ( calendar.timeInMillis <= timeSpan.endTs ) {
                    val currentTime = calendar.timeInMillis
                    if ( !buckets.containsKey( currentTime ) ) {
                        put( currentTime,
                            TimeBucket( 1, currentTime, currentTime + durationMillis, 0L, 0L ) )
                    }
                    // Adding a calendar day keeps slots at local midnight, the same keys
                    // CalendarDayKeyStrategy gives, so existing daily buckets match.
                    calendar.add( Calendar.DAY_OF_YEAR, 1 )
                }
            }

            Granularity.WEEKLY -> TreeMap( buckets ).apply {
                val calendar = Calendar.getInstance().apply {
                    timeInMillis = CalendarWeekKeyStrategy().keyOf( TimeBucket( startTs = timeSpan.startTs ) )
                }
                // 604,800,000 ms. Slots step from the weekly buckets' key of timeSpan.startTs, the
                // start of its week.
                val durationMillis = 1 * 7 * 24 * 60 * 60 * 1000L
                while ( calendar.timeInMillis <= timeSpan.endTs ) {
                    val currentTime = calendar.timeInMillis
                    if ( !buckets.containsKey( currentTime ) ) {
                        put( currentTime,
                            TimeBucket( 1, currentTime, currentTime + durationMillis, 0L, 0L ) )
                    }
                    calendar.add( Calendar.WEEK_OF_YEAR, 1 )
                }
            }
        }
    }
}
