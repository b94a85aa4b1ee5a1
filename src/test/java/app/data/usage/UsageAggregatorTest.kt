/*
 * Checks how network buckets from a stubbed provider become time-keyed entries for one whole day,
 * and how top-app shares are computed. Only mobile buckets are given; wifi is always empty. The
 * tests show that hourly keys follow the buckets' own start and length rather than clock hours,
 * and that daily keys fall on midnight.
 */
package app.data.usage

import android.app.Application
import app.usage.aggregation.bucket.TimeBucket
import com.ixvoza.netperformx.NetPerformDataX.Granularity
import com.ixvoza.netperformx.data.DataUsage
import com.ixvoza.netperformx.time.TimeSpan
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import usage.platform.PackageNameMapper
import usage.platform.UsageProvider
import java.time.LocalDate
import java.time.ZoneId

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class UsageAggregatorTest {
    private val day = LocalDate.of(2024, 6, 3).atStartOfDay()
    private val span = TimeSpan(day, day.plusDays(1).minusNanos(1_000_000))
    /**
     * Converts an hour of the test day to epoch millis in the system zone, the form the provider's
     * buckets use.
     */
    private fun at(hour: Int) = day.plusHours(hour.toLong()).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli()

    /**
     * The provider returns the same list for any range, so each test controls the input fully
     * through its argument.
     */
    private fun aggregator(mobile: List<TimeBucket>) = UsageAggregator(object : UsageProvider {
        override fun queryMobile(fromTs: Long, toTs: Long) = mobile
        override fun queryWifi(fromTs: Long, toTs: Long) = emptyList<TimeBucket>()
    }, PackageNameMapper(RuntimeEnvironment.getApplication()))

    @Test
    fun hourlyKeepsRawBucketsApartAndFillsStepsOfTheirLengthOnTheirHours() = runBlocking {
        val even = aggregator(listOf(TimeBucket(1, at(14), at(16), 100, 10), TimeBucket(2, at(14), at(16), 50, 5)))
            .getUsageByGranularity(span, Granularity.HOURLY)
        // Two-hour buckets give twelve keys, 0, 2, …, 22. The two uids' buckets at 14:00 are
        // summed into one entry: 100 + 50 and 10 + 5.
        assertEquals((0..22 step 2).map { day.plusHours(it.toLong()) }, even.keys.toList())
        assertEquals(DataUsage(150, 15) to DataUsage(), even[day.plusHours(14)]!!.let { it.mobileUsage to it.wifiUsage })

        val odd = aggregator(listOf(TimeBucket(1, at(13), at(15), 100, 10))).getUsageByGranularity(span, Granularity.HOURLY)
        // A bucket starting on an odd hour moves the whole grid to 1, 3, …, 23.
        assertEquals((1..23 step 2).map { day.plusHours(it.toLong()) }, odd.keys.toList())
    }

    @Test
    fun dailyGivesOneEntryPerDayWhenTheSpanStartsWithinADay() = runBlocking {
        val byDay = aggregator(listOf(TimeBucket(1, at(16), at(18), 100, 10)))
            .getUsageByGranularity(TimeSpan(day.plusHours(15), day.plusDays(1).plusHours(15)), Granularity.DAILY)
        // A span from 15:00 to 15:00 the next day still gives one entry per calendar day, each
        // keyed at midnight.
        assertEquals(listOf(day, day.plusDays(1)), byDay.keys.toList())
    }

    @Test
    fun hourlyFillsOnTheBucketsGridWhenTheSpanStartsOffIt() = runBlocking {
        for (start in listOf(day.plusHours(13), day.plusHours(13).plusMinutes(27))) {
            val hourly = aggregator(listOf(TimeBucket(1, at(16), at(18), 100, 10)))
                .getUsageByGranularity(TimeSpan(start, span.end), Granularity.HOURLY)
            // Whether the span starts at 13:00 or 13:27, the first key is 14:00: the bucket at
            // 16:00 stepped back by its two-hour length. Keys then run to 22:00, the last step
            // before the span's end.
            assertEquals((14..22 step 2).map { day.plusHours(it.toLong()) }, hourly.keys.toList())
        }
    }

    @Test
    fun topAppSharesAreTruncatedPercentagesOfBothTechnologies() {
        shadowOf(RuntimeEnvironment.getApplication().packageManager).apply { setNameForUid(1, "one"); setNameForUid(2, "two") }
        val apps = aggregator(emptyList()).buildTopApps(mapOf(1 to TimeBucket(1, 0, 0, 1, 0)), mapOf(2 to TimeBucket(2, 0, 0, 1, 1)))
        // Shares add the two numbers of each bucket. Uid 1 has 1 + 0 = 1 and uid 2 has 1 + 1 = 2,
        // out of 3, which gives 33.3 and 66.6, cut to 33 and 66.
        assertEquals(mapOf(1 to 33, 2 to 66), apps.associate { it.appDetails.uid to it.percentage })
    }
}
