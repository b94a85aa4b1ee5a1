/*
 * Answers usage queries by splitting the start and end times into days with TimeUtils, formatting
 * each day's start as a year-month-day string, and asking DataBaseHelper for the stored rows that
 * match those strings. The rows come back as DTOs, and the mappers turn them into business
 * objects. Each method builds its own date list, and the class keeps no state besides the helper.
 */
package com.veldato.treconesdk.usage.api;

import com.veldato.treconesdk.database.DataBaseHelper;
import com.veldato.treconesdk.dataobject.businessobjects.AppUsageBO;
import com.veldato.treconesdk.dataobject.businessobjects.UsageBO;
import com.veldato.treconesdk.dataobject.businessobjects.mappers.AppUsageBOMapper;
import com.veldato.treconesdk.dataobject.businessobjects.mappers.UsageBOMapper;
import com.veldato.treconesdk.dataobject.dtos.AppUsageDTO;
import com.veldato.treconesdk.dataobject.dtos.UsageDTO;
import com.veldato.treconesdk.utils.DateRange;
import com.veldato.treconesdk.utils.TimeUtils;

import java.util.ArrayList;
import java.util.List;

public class APIUsageImpl implements APIUsage {

    private DataBaseHelper dataBaseHelper;

    public APIUsageImpl(DataBaseHelper dataBaseHelper) {
        this.dataBaseHelper = dataBaseHelper;
    }

    @Override
    public AppUsageBO getAppDataUsageBetweenDates(long dateStart, long dateEnd, String packageName) {
        // Produces one string per day in the range, and the lookup matches on these formatted
        // days, not on the raw start and end times.
        List<DateRange> dateRangeList = TimeUtils.getListOfDays(new DateRange(dateStart, dateEnd));
        List<String> listOfDates = new ArrayList<>();
        for (DateRange dateRange : dateRangeList) {
            listOfDates.add(TimeUtils.getFormattedYearMonthDay(dateRange.getStart()));
        }
        // Empty result returned when no register exists for the package
        AppUsageDTO result = new AppUsageDTO(packageName, TimeUtils.getFormattedYearMonthDay(dateStart), 0, 0);
        List<AppUsageDTO> appUsageDTOList = dataBaseHelper.getAppUsageRegistersByDay(listOfDates, packageName);
        // Each row replaces the one before, so the returned object is the last row in the helper's
        // list; with no rows, the zero default above stays.
        for (AppUsageDTO appUsageDTO : appUsageDTOList) {
            result = appUsageDTO;
        }
        return AppUsageBOMapper.transform(result);
    }

    @Override
    public List<AppUsageBO> getAppDataUsageBetweenDates(long dateStart, long dateEnd) {
        List<DateRange> dateRangeList = TimeUtils.getListOfDays(new DateRange(dateStart, dateEnd));
        List<String> listOfDates = new ArrayList<>();
        for (DateRange dateRange : dateRangeList) {
            listOfDates.add(TimeUtils.getFormattedYearMonthDay(dateRange.getStart()));
        }
        // Rows for every package across the listed days are mapped one to one, and nothing is
        // merged here.
        List<AppUsageDTO> appUsageDTOList = dataBaseHelper.getAppUsageRegistersByDay(listOfDates);
        return AppUsageBOMapper.transformList(appUsageDTOList);
    }

    @Override
    public UsageBO getTotalUsageBetweenDates(long dateStart, long dateEnd) {
        List<DateRange> dateRangeList = TimeUtils.getListOfDays(new DateRange(dateStart, dateEnd));
        List<String> listOfDates = new ArrayList<>();
        for (DateRange dateRange : dateRangeList) {
            listOfDates.add(TimeUtils.getFormattedYearMonthDay(dateRange.getStart()));
        }
        List<UsageDTO> usageDTOList = dataBaseHelper.getTotalUsageBetweenDates(listOfDates);
        // Adds the per-day totals into one long, and an empty list gives 0; for example, day rows
        // of 120 and 300 give 420.
        long total = 0;
        for (UsageDTO usageDTO : usageDTOList) {
            total += usageDTO.getTotalUsage();
        }
        // The label spans both ends of the range, each side formatted by getFormattedYearMonthDay
        // and joined with " - ".
        String date = TimeUtils.getFormattedYearMonthDay(dateStart) + " - " + TimeUtils.getFormattedYearMonthDay(dateEnd);
        return UsageBOMapper.transform(new UsageDTO(date, total));
    }
}
