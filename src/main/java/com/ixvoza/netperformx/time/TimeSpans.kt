package com.ixvoza.netperformx.time

import java.time.LocalDate
import java.time.LocalDateTime
import java.time.temporal.TemporalAdjusters
import java.time.temporal.WeekFields
import java.util.Locale

object TimeSpans {

    fun today(): TimeSpan {
        return lastNDays(0L)
    }

    /**
     * Covers days + 1 calendar days, today included: days = 2 on Wednesday spans Monday 00:00 to
     * Wednesday 23:59:59.999.
     */
    fun lastNDays(days: Long): TimeSpan {
        val today = LocalDateTime.now().toLocalDate()
        val start = today.atStartOfDay().minusDays(days)
        // Last millisecond of today, the finest step epoch millis can hold.
        val end = today.atTime(23, 59, 59, 999_000_000)
        return TimeSpan(start, end)

    }

    fun thisWeek(): TimeSpan {
        // Get the locale's first day of the week
        val locale = Locale.getDefault()
        val weekFields = WeekFields.of(locale)
        val firstDayOfWeek = weekFields.firstDayOfWeek

        // Get the first day of the current week according to locale
        val today = LocalDate.now()
        // Stays on today when today is already the locale's first weekday.
        val start = today.with(TemporalAdjusters.previousOrSame(firstDayOfWeek))

        // Get the last day of the current week (assuming 7 days per week)
        val end = start.plusDays(6)

        return TimeSpan(start.atStartOfDay(), end.atTime(23, 59, 59, 999_000_000))
    }

    fun thisMonth(): TimeSpan {
        val now = LocalDate.now()

        // Get the first day of the current month
        val start = now.withDayOfMonth(1)
        val end = now.withDayOfMonth(now.lengthOfMonth())

        return TimeSpan(start.atStartOfDay(), end.atTime(23, 59, 59, 999_000_000))
    }

    fun last30Days(): TimeSpan {
        return lastNDays(30)
    }
}
