/*
 * Checks how app-usage buckets from a stubbed provider are summed and grouped into
 * locale-dependent weeks. The provider ignores the requested range and returns the same four
 * buckets on every call. Only the aggregator's own splitting therefore decides which week each
 * bucket lands in.
 */
package app.data.usage

import android.app.Application
import com.ixvoza.netperformx.NetPerformDataX.Granularity
import com.ixvoza.netperformx.data.AppUsageBucket
import com.ixvoza.netperformx.time.TimeSpan
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import usage.platform.AppUsageProvider
import java.time.LocalDate
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AppUsageAggregatorTest {
    /**
     * Each bucket covers one hour from 10:00 on the given day of the month. The day number is put
     * into its package name so results can be traced back to their input.
     */
    private fun bucket(day: Int, foregroundMillis: Long) = LocalDate.of(2024, 6, day).atTime(10, 0)
        .let { AppUsageBucket(it, it.plusHours(1), foregroundMillis, it, "com.example.$day") }

    @Test
    fun weeklyGroupsByTheLocaleWeekAndDropsIdleBuckets() {
        Locale.setDefault(Locale.US)
        // Worked totals: the first week gets 10 + 20 = 30 and the second gets 40 + 0 = 40, so the
        // idle zero bucket adds nothing to either sum.
        val usage = listOf(bucket(5, 10), bucket(8, 20), bucket(9, 40), bucket(10, 0))
        val aggregator = AppUsageAggregator(object : AppUsageProvider {
            override fun queryUsage(from: Long, to: Long, intervalType: Int) = usage.also { assertEquals(1, intervalType) }
        })
        val span = TimeSpan(LocalDate.of(2024, 6, 2).atStartOfDay(), LocalDate.of(2024, 6, 15).atStartOfDay())

        val weeks = aggregator.reduceUsageBuckets(span, Granularity.WEEKLY)
        val sunday = LocalDate.of(2024, 6, 2)
        assertEquals(mapOf(sunday.atStartOfDay() to 30L, sunday.plusDays(7).atStartOfDay() to 40L),
            weeks.mapValues { it.value.totalTimeInForegroundMillis })
        assertEquals(sunday.plusDays(6).atTime(23, 59, 59, 999_000_000), weeks[sunday.atStartOfDay()]!!.endTs)
        // Within a week, apps come longest foreground time first, so 20 ms comes before 10 ms.
        assertEquals(listOf("com.example.8", "com.example.5"),
            aggregator.groupUsageBuckets(span, Granularity.WEEKLY)[sunday.atStartOfDay()]!!.map { it.packageName })
    }
}
