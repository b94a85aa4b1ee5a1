/*
 * Holds a pair of epoch-millisecond bounds with value equality, and builds spans that end at the
 * last millisecond of today by Config's clock.
 */
package com.tm.timeutil

import com.tm.core.Config
import java.util.Calendar

class TimeSpan (
	val start: Long,
	val end: Long)
{
	override fun hashCode(): Int {
		var result = start.hashCode()
		result = 31 * result + end.hashCode()
		return result
	}
	
	override fun equals(other: Any?) =
		this === other ||
		(other is TimeSpan &&
			start == other.start &&
			end == other.end)
	
	override fun toString() =
		"TimeSpan(" +
			"start=$start, " +
			"end=$end)"
	
	companion object {
		@JvmStatic
		fun last30Days() =
			TimeSpan.ofDays(30)
		
		@JvmStatic
		fun today() =
			TimeSpan.ofDays(0)
		
		/**
		 * Start is local midnight daysCount days back, so ofDays(0) covers today only and
		 * ofDays(30) covers 31 calendar days.
		 */
		@JvmStatic
		fun ofDays(daysCount: Int) =
			DayUtils
				.run {
					val calendar = Calendar
						.getInstance()
						.apply {
							timeInMillis =
								Config.currentTimeMillis()
						}
						.atStartOfDay()
					TimeSpan(
						startOfDaysAgo(daysCount),
						setEndOfDay(calendar)
							.timeInMillis)
				}
	}
}
