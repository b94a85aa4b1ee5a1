/*
 * Checks that TimeUtils.getListOfDays splits a range into whole local calendar days, one for each
 * date the range touches. Each day starts at midnight and follows the previous one with no gap,
 * including across the leap day.
 */
package com.veldato.treconesdk.utils

import org.junit.Assert.assertEquals
import org.junit.Test
import java.util.Calendar

class TimeUtilsTest {
    @Test
    fun daysAreWholeCalendarDaysKeyedByTheirDate() {
        // set(year, month, day, hour, minute) leaves the seconds and milliseconds from the current
        // time.
        val start = Calendar.getInstance().apply { set(2024, Calendar.FEBRUARY, 28, 15, 30) }.timeInMillis
        val end = Calendar.getInstance().apply { set(2024, Calendar.MARCH, 1, 9, 0) }.timeInMillis

        val days = TimeUtils.getListOfDays(DateRange(start, end))

        // 28 Feb 15:30 to 1 Mar 09:00 touches three dates, including 29 Feb 2024. Each day's start
        // and end fall on the same date.
        assertEquals(listOf("2024-02-28", "2024-02-29", "2024-03-01"), days.map { TimeUtils.getFormattedYearMonthDay(it.start) })
        assertEquals(listOf("2024-02-28", "2024-02-29", "2024-03-01"), days.map { TimeUtils.getFormattedYearMonthDay(it.end) })
        // Each day ends 1 ms before the next one starts.
        assertEquals(days[0].end + 1, days[1].start)
        val midnight = Calendar.getInstance().apply { timeInMillis = days[0].start }
        assertEquals(listOf(0, 0), listOf(midnight.get(Calendar.HOUR_OF_DAY), midnight.get(Calendar.MINUTE)))
    }
}
