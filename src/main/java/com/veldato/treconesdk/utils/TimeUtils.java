package com.veldato.treconesdk.utils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class TimeUtils {

    /**
     * The date key of every table: readers and writers both go through this format.
     */
    private static final String YEAR_MONTH_DAY_FORMAT = "yyyy-MM-dd";

    /**
     * One range per calendar day touched by dateRange, each from 00:00:00.000 to 23:59:59.999, so
     * a day is always read whole even when dateRange starts in the middle of it.
     */
    public static List<DateRange> getListOfDays(DateRange dateRange) {
        List<DateRange> days = new ArrayList<>();
        Calendar day = Calendar.getInstance();
        day.setTimeInMillis(dateRange.getStart());
        day.set(Calendar.HOUR_OF_DAY, 0);
        day.set(Calendar.MINUTE, 0);
        day.set(Calendar.SECOND, 0);
        day.set(Calendar.MILLISECOND, 0);
        while (day.getTimeInMillis() <= dateRange.getEnd()) {
            long dayStart = day.getTimeInMillis();
            day.add(Calendar.DAY_OF_MONTH, 1);
            days.add(new DateRange(dayStart, day.getTimeInMillis() - 1));
        }
        return days;
    }

    public static String getFormattedYearMonthDay(long timeStamp) {
        return new SimpleDateFormat(YEAR_MONTH_DAY_FORMAT, Locale.ENGLISH).format(new Date(timeStamp));
    }
}
