package app.time

import android.os.Build
import java.time.Instant
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.temporal.WeekFields
import java.util.Locale

object DateTimeUtils {
	/** For formatting and parsing */
	val locale: Locale
		get() = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
			// Locale.Category needs API 24 (N); older releases fall back to the single default
			// locale.
			Locale.getDefault(Locale.Category.FORMAT)
		} else {
			Locale.getDefault()
		}

	/** Convert milliseconds to [LocalDateTime] instance. */
	@JvmOverloads
	fun fromEpochMillis(epochMillis: Long, zoneId: ZoneId = ZoneId.systemDefault()): LocalDateTime =
		Instant.ofEpochMilli(epochMillis)
			.atZone(zoneId)
			.toLocalDateTime()

	/** Convert this local time to milliseconds */
	fun LocalDateTime.toEpochMillis(zoneId: ZoneId = ZoneId.systemDefault()): Long =
		ZonedDateTime.of(this, zoneId)
			.toInstant()
			.toEpochMilli()

	/** End of day time (23:59:59.999) */
	fun LocalDate.endOfDay(): LocalDateTime = this.atTime(23, 59, 59, 999_000_000)

	/** Start of week in LocalDate instance. */
	fun startOfWeek(referenceDate: LocalDate, locale: Locale): LocalDate {
		val firstDayOfWeek = WeekFields.of(locale).firstDayOfWeek
		// with() moves within the Monday-based ISO week, so a Sunday-first locale can land after
		// the date: Wednesday 10th gives Sunday 14th, stepped back to the 7th.
		val startOfWeek = referenceDate.with(firstDayOfWeek)
		
		return if (startOfWeek.isAfter(referenceDate)) {
			startOfWeek.minusWeeks(1)
		} else {
			startOfWeek
		}
	}
}
