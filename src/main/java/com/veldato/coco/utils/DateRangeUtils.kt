package com.veldato.coco.utils

import android.content.Context
import com.veldato.coco.R
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

object DateRangeUtils {

    /**
     * Shared by every range method and both day-boundary helpers. SimpleDateFormat keeps mutable
     * state, so calls that use this instance must not run at the same time.
     */
    private val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())

    fun getRangeByType(type: Constants.ELAPSED_TIMES): DateRange {
        when (type) {
            Constants.ELAPSED_TIMES.TODAY -> {
                return todayRange()
            }
            Constants.ELAPSED_TIMES.YESTERDAY -> {
                return yesterdayRange()
            }
            Constants.ELAPSED_TIMES.LAST_SEVEN_DAYS -> {
                return lastSevenDaysRange()
            }
            Constants.ELAPSED_TIMES.LAST_MONTH -> {
                return lastMonthRange()
            }
            Constants.ELAPSED_TIMES.LAST_THREE_MONTH -> {
                return lastThreeMonthsRange()
            }
            else -> {
                // Any type other than the five above gives an empty range of 0 to 0.
                return DateRange(0L, 0L)
            }
        }
    }

    /**
     * Attempts to calculate the days to end the actual cycle, given the cycle day, and period days.
     * @param mContext context
     * @return text about days to end the actual cycle
     */
    fun getDaysToEndActualCycle(mContext: Context): String {
        val actualCycle : Int = SharedPreference.getValueInt(mContext, "com.veldato.coco.CICLE_DAY")
        // PERIOD_DAYS must be stored as a number. A missing value falls back to the default cycle,
        // text that is not a number throws NumberFormatException, and "0" makes the modulo below
        // throw ArithmeticException.
        val periodDays = SharedPreference.getValueString(mContext, "com.veldato.coco.PERIOD_DAYS")?.toLong() ?: Constants.DEFAULT_CYCLE_DAYS.toLong()
        val actualDay = Calendar.getInstance().get(Calendar.DAY_OF_MONTH)

        var endDaysText: String? = null
        if (actualDay < actualCycle) {
            // Counts back across a 31-day month. With cycle day 25, today the 10th and period 30:
            // 10 + (31 - 25) = 16, 16 % 30 = 16, and 30 - 16 = 14 days left.
            val daysToFinish =  periodDays - ((actualDay + (31 - actualCycle)) % periodDays).toInt()
            val message = mContext.getString(R.string.fragment_consumo_end_cycle, daysToFinish.toString())
            endDaysText = String.format(message)
        } else if (actualDay > actualCycle) {
            val daysLeft = actualDay - actualCycle
            // With cycle day 5, today the 20th and period 30: 15 days have passed, so 30 - 15 = 15
            // days are left.
            val daysToFinish = periodDays - (daysLeft % periodDays)
            val message = mContext.getString(R.string.fragment_consumo_end_cycle, daysToFinish.toString())
            endDaysText = String.format(message)
        } else if (actualDay == actualCycle) {
            endDaysText = mContext.getString(R.string.fragment_consumo_end_cycle_today)
        }else{
            val message = mContext.getString(R.string.fragment_consumo_end_cycle, Math.abs(actualCycle - actualDay).toString())
            endDaysText = String.format(message)
        }

        return endDaysText
    }

    fun getDaysToStartActualCycle(mContext: Context): Long {
        val actualCycle : Int = SharedPreference.getValueInt(mContext, "com.veldato.coco.CICLE_DAY")
        // Falls back to the default cycle when PERIOD_DAYS has never been stored.
        val periodDays = SharedPreference.getValueString(mContext, "com.veldato.coco.PERIOD_DAYS")?.toLong() ?: Constants.DEFAULT_CYCLE_DAYS.toLong()

        val actualDay = Calendar.getInstance().get(Calendar.DAY_OF_MONTH)
        // When today is the cycle day, no branch below changes this, so the full period is
        // returned.
        var daysToStartCycle : Long = periodDays
        if (actualDay < actualCycle) {
            // With cycle day 25, today the 10th and period 30: (10 + 5) % 30 = 15.
            daysToStartCycle =  ((actualDay + (30 - actualCycle)) % periodDays)
        } else if (actualDay > actualCycle) {
            val daysLeft = actualDay - actualCycle
            daysToStartCycle = (daysLeft % periodDays)
        } else if (actualDay == actualCycle) {

        }else{
            daysToStartCycle = Math.abs(actualCycle - actualDay - periodDays)
        }


        return daysToStartCycle
    }

    fun getActualMonthRange(): DateRange{
        val calendar = Calendar.getInstance()
        calendar[Calendar.HOUR_OF_DAY] = 0
        calendar.clear(Calendar.MINUTE)
        calendar.clear(Calendar.SECOND)
        calendar.clear(Calendar.MILLISECOND)
        // The add below rolls December over into January of the next year, so "to" is day 1 of the
        // following month.
        calendar[Calendar.DAY_OF_MONTH] = 1
        val from = calendar.timeInMillis
        calendar.add(Calendar.MONTH, 1)
        val to = calendar.timeInMillis
        return DateRange(from, to)
    }

    /**
     * Gets the rage of the current day.
     */
    private fun todayRange(): DateRange {
        val today = Calendar.getInstance()
        // Formatting to yyyy-MM-dd and parsing back drops the time of day. The range runs from
        // local midnight to 24 h later.
        val date1: Long = getStartOfDayInMillis(dateFormat.format(today.time))
        val date2: Long = getEndOfDayInMillis(dateFormat.format(today.time))
        return DateRange(date1,date2)
    }

    /**
     * Gets the rage of yesterday day.
     */
    private fun yesterdayRange(): DateRange {
        val today = Calendar.getInstance()
        val date1: Long = getStartOfDayInMillis(dateFormat.format(today.time))
        today.add(Calendar.DAY_OF_MONTH, -1)
        val date2: Long = getStartOfDayInMillis(dateFormat.format(today.time))
        // date2 is the earlier instant, so the arguments are swapped. The range runs from
        // yesterday's midnight to today's midnight.
        return DateRange(date2,date1)
    }

    /**
     * Gets the rage of previous seven days.
     */
    private fun lastSevenDaysRange(): DateRange {
        val today = Calendar.getInstance()
        val date2: Long = getEndOfDayInMillis(dateFormat.format(today.time))
        // Start of the day 7 days ago up to the end of today covers eight calendar days.
        today.add(Calendar.DAY_OF_MONTH, -7)
        val date1: Long = getStartOfDayInMillis(dateFormat.format(today.time))
        return DateRange(date1,date2)
    }

    /**
     * Gets the rage of previous month.
     */
    private fun lastMonthRange(): DateRange {
        val today = Calendar.getInstance()
        val date2: Long = getEndOfDayInMillis(dateFormat.format(today.time))
        // A fixed 30 days, not the previous calendar month.
        today.add(Calendar.DAY_OF_MONTH, -30)
        val date1: Long = getStartOfDayInMillis(dateFormat.format(today.time))
        return DateRange(date1,date2)
    }

    /**
     * Gets the rage of previous three months.
     */
    private fun lastThreeMonthsRange(): DateRange {
        val today = Calendar.getInstance()
        val date2: Long = getEndOfDayInMillis(dateFormat.format(today.time))
        // A fixed 90 days, not three calendar months.
        today.add(Calendar.DAY_OF_MONTH, -90)
        val date1: Long = getStartOfDayInMillis(dateFormat.format(today.time))
        return DateRange(date1,date2)
    }

    /**
     * Gets the specific date of the given date.
     * @param date text
     * @return long with the millis for the specified date
     */
    @Throws(ParseException::class)
    fun getStartOfDayInMillis(date: String): Long {
        val calendar = Calendar.getInstance()
        // parse throws on text that does not match yyyy-MM-dd.
        calendar.time = dateFormat.parse(date)
        calendar.set(Calendar.HOUR_OF_DAY, 0)
        calendar.set(Calendar.MINUTE, 0)
        calendar.set(Calendar.SECOND, 0)
        calendar.set(Calendar.MILLISECOND, 0)
        return calendar.timeInMillis
    }

    /**
     * Gets the specific date of the given date.
     * @param date text
     * @return long with the millis for the specified date
     */
    @Throws(ParseException::class)
    fun getEndOfDayInMillis(date: String): Long {
        // Adds a fixed 86,400,000 ms. On a day with a daylight-saving change, this lands an hour
        // away from the next local midnight.
        return getStartOfDayInMillis(date) + 86400000 //+ 24H
    }

    fun convertRangeToMillis(valueDate: String, format:String = "dd/MM/yyyy"): Long {
        val calendar = Calendar.getInstance()
        // The parsed value is local midnight of that date in the given pattern, which is
        // dd/MM/yyyy by default.
        calendar.time = SimpleDateFormat(format, Locale.getDefault()).parse(valueDate)
        return calendar.timeInMillis
    }
}
