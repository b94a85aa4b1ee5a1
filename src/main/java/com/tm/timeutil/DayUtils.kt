/*
 * Converts epoch-millisecond timestamps to local calendar days and hours, builds day boundaries,
 * and formats times for logs. The Calendar-based methods use the default time zone through
 * Calendar.getInstance. startOfDay and endOfDay instead do plain millisecond arithmetic after
 * shifting by the zone offset at that instant. startOfDaysAgo and elapsedSinceStart read the clock
 * from Config, not from the system.
 */
package com.tm.timeutil

import com.tm.core.Config
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.TimeZone

/**
 * Util functions for handling local dates
 */
object DayUtils {
    @JvmStatic
    fun dayOfYear(unixTimestamp: Long): Int {
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = unixTimestamp
        return calendar[Calendar.DAY_OF_YEAR]
    }

    @JvmStatic
    fun hourOfDay(unixTimestamp: Long): Int {
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = unixTimestamp
        return calendar[Calendar.HOUR_OF_DAY]
    }

    /**
     * Steps back daysAgo calendar days from Config's current time, then zeroes the time fields. So
     * 0 gives today's local midnight, and adding to DAY_OF_YEAR rolls across year boundaries.
     */
    @JvmStatic
    fun startOfDaysAgo(daysAgo: Int): Long {
        val days = Calendar.getInstance()
        days.timeInMillis = Config.currentTimeMillis()
        days.add(Calendar.DAY_OF_YEAR, -daysAgo)
        return days.atStartOfDay().timeInMillis
    }

    @JvmStatic
    fun startOfDay(unixTimestamp: Long): Long {
        // Shifts into local time by the offset at that instant, floors to a whole day, then shifts
        // back. Example: offset 3600000 and timestamp 90000000 give 93600000, which floors to
        // 86400000, and subtracting the offset gives 82800000.
        val zoneOffset = TimeZone.getDefault().getOffset(unixTimestamp).toLong()
        val offsetUnixTimestamp = unixTimestamp + zoneOffset
        return offsetUnixTimestamp -
                offsetUnixTimestamp % 86400000L - zoneOffset
    }

    /**
     * The last millisecond before the next day's start, which assumes a 24-hour day.
     */
    @JvmStatic
    fun endOfDay(unixTimestamp: Long) =
		startOfDay(unixTimestamp) +
				86400000L - 1
	
	fun startOfNearestDay(dayTimestamp: Long): Long {
		val calendar = Calendar.getInstance()
		calendar.timeInMillis = dayTimestamp
		// Times at or after local noon round up to the next day's start, and earlier times round
		// down to their own day's start.
		if (calendar[Calendar.HOUR_OF_DAY] >= 12) {
			calendar.add(Calendar.DAY_OF_YEAR, 1)
		}
		return startOfDay(calendar.timeInMillis)
	}
	
	@JvmStatic
	fun setStartOfDay(cal: Calendar): Calendar {
        // Mutates and returns the same Calendar, and leaves the date fields unchanged.
        cal.set(Calendar.HOUR_OF_DAY, 0)
        cal.set(Calendar.MINUTE, 0)
        cal.set(Calendar.SECOND, 0)
        cal.set(Calendar.MILLISECOND, 0)
        return cal
    }

    @JvmStatic
	fun setEndOfDay(cal: Calendar): Calendar {
        cal.set(Calendar.HOUR_OF_DAY, 23)
        cal.set(Calendar.MINUTE, 59)
        cal.set(Calendar.SECOND, 59)
        cal.set(Calendar.MILLISECOND, 999)
        return cal
    }

    @JvmStatic
    fun formatDate(date: Date?): String {
        return if (date == null) {
			"null"
		} else formatTimestamp(date.time)
	}

    @JvmStatic
    fun formatTimestamp(timestamp: Long): String {
        // Joins the timestamp and the zone offset as hex with '#' between them, so 255 at offset
        // 3600000 gives ff#36ee80.
        val offset = TimeZone.getDefault().getOffset(timestamp)
        return java.lang.Long.toHexString(timestamp) + '#' +
                Integer.toHexString(offset)
    }

    @JvmStatic
    fun formatDateTime(timestamp: Long): String {
        // A new formatter is built on each call, using the default zone and locale.
        val sdf = SimpleDateFormat(DATE_TIME_PATTERN)
        return sdf.format(Date(timestamp))
    }

    @JvmStatic
    fun hourStart(unixTimestamp: Long): Long {
        // Floors on the epoch, not on local time: 5400000 gives 3600000.
        return unixTimestamp - unixTimestamp % 3600000
    }

    @JvmStatic
    fun elapsedSinceStart(unixTimestamp: Long): Long {
        return elapsedMillis(Config.currentTimeMillis(), Config.startTime(),
				unixTimestamp)
	}

    @JvmStatic
    fun elapsedMillis(currentTime: Long, startTime: Long, timeNanos: Long): Long {
        // Converts timeNanos to milliseconds by integer division, adds it to the elapsed
        // difference, then takes the absolute value. Example: current 5000, start 2000 and
        // timeNanos 3000000 give 3003.
        return Math.abs(currentTime - startTime + timeNanos / 1000000)
    }
	
	/**
	 * Visible only inside DayUtils scope, such as within DayUtils.run, and it mutates the
	 * receiver.
	 */
	fun Calendar.atStartOfDay(): Calendar {
		return setStartOfDay(this)
	}
	
	private const val DATE_TIME_PATTERN =
		("yyyy-MM-dd HH:mm:ss")
}
