/*
 * Answers APIData queries from the rows NetworkStatsReader stores. Each method turns the time
 * range into a list of year-month-day strings, one per day from TimeUtils.getListOfDays, and asks
 * DataBaseHelper for rows with those dates and the given type. It keeps the rows whose roaming
 * value matches the includeRoaming filter and maps the outcome to business objects. Nothing is
 * cached, so each call goes to the database.
 */
package com.veldato.treconesdk.data.api;

import android.app.usage.NetworkStats;

import com.veldato.treconesdk.database.DataBaseHelper;
import com.veldato.treconesdk.dataobject.businessobjects.AppDataBO;
import com.veldato.treconesdk.dataobject.businessobjects.DataBO;
import com.veldato.treconesdk.dataobject.businessobjects.mappers.AppDataBOMapper;
import com.veldato.treconesdk.dataobject.businessobjects.mappers.DataBOMapper;
import com.veldato.treconesdk.dataobject.dtos.AppDataRegisterDTO;
import com.veldato.treconesdk.dataobject.dtos.DataDTO;
import com.veldato.treconesdk.utils.DateRange;
import com.veldato.treconesdk.utils.TimeUtils;

import java.util.ArrayList;
import java.util.List;

public class APIDataImpl implements APIData {

    private DataBaseHelper dataBaseHelper;

    public APIDataImpl(DataBaseHelper dataBaseHelper) {
        this.dataBaseHelper = dataBaseHelper;
    }

    /**
     * Sums bytes over the days of the range for one type. Roaming value ROAMING_YES marks roaming
     * records. includeRoaming true counts only those, false counts only the rest, so the two modes
     * never overlap.
     */
    @Override
    public DataBO getTotalDataConsumptionBetweenDates(long timeStampStart, long timeStampEnd, String type, boolean includeRoaming) {
        long transmit = 0L;
        long received = 0L;
        // Example: if getListOfDays yields three days, dateList holds three strings formatted the
        // same way NetworkStatsReader formats bucket dates, which is what lets the query match
        // stored rows.
        List<DateRange> listOfDays = TimeUtils.getListOfDays(new DateRange(timeStampStart, timeStampEnd));
        List<String> dateList = new ArrayList<>();
        for (DateRange dateRange : listOfDays) {
            dateList.add(TimeUtils.getFormattedYearMonthDay(dateRange.getStart()));
        }
        List<DataDTO> dataDTOList = dataBaseHelper.getTotalDataConsumptionBetweenDates(dateList, type);
        for (DataDTO dataDTO : dataDTOList) {
            // Rows whose type differs from the requested one are skipped even if the query
            // returned them.
            if (dataDTO.getType().equals(type)) {
                // Example: one row has roaming ROAMING_YES and 100 bytes sent, and another has
                // roaming -1 from older Android and 50 sent; includeRoaming false gives transmit
                // 50, and true gives 100.
                if (includeRoaming && dataDTO.getRoaming() == NetworkStats.Bucket.ROAMING_YES) {
                    transmit += dataDTO.getTransmit();
                    received += dataDTO.getReceived();
                } else if (!includeRoaming && dataDTO.getRoaming() != NetworkStats.Bucket.ROAMING_YES) {
                    transmit += dataDTO.getTransmit();
                    received += dataDTO.getReceived();
                }
            }
        }
        // The label is built from the caller's start and end, not from the days actually found.
        String date = TimeUtils.getFormattedYearMonthDay(timeStampStart) + " - " + TimeUtils.getFormattedYearMonthDay(timeStampEnd);
        // The result is a summary rather than a stored row. Its date is the label "start - end",
        // and its roaming is ROAMING_YES or ROAMING_NO to reflect the filter used.
        return DataBOMapper.transform(new DataDTO(date, type,
                includeRoaming ? NetworkStats.Bucket.ROAMING_YES : NetworkStats.Bucket.ROAMING_NO, received, transmit));
    }

    @Override
    public List<AppDataBO> getAppDataConsumptionBetweenDates(long timeStampStart, long timeStampEnd, String type, boolean includeRoaming) {
        // Same day-string conversion as the totals method, but with no type re-check here, so rows
        // are taken as the query returns them.
        List<DateRange> listOfDays = TimeUtils.getListOfDays(new DateRange(timeStampStart, timeStampEnd));
        List<String> dateList = new ArrayList<>();
        for (DateRange dateRange : listOfDays) {
            dateList.add(TimeUtils.getFormattedYearMonthDay(dateRange.getStart()));
        }
        List<AppDataRegisterDTO> appResultRegister = new ArrayList<>();
        List<AppDataRegisterDTO> rawAppDataRegistersList = dataBaseHelper.getAppDataConsumptionBetweenDates(dateList, type);
        // Same roaming rule as the totals: only ROAMING_YES when including roaming, anything but
        // ROAMING_YES otherwise.
        for (AppDataRegisterDTO appDataRegisterDTO : rawAppDataRegistersList) {
            if (includeRoaming && appDataRegisterDTO.getRoaming() == NetworkStats.Bucket.ROAMING_YES) {
                appResultRegister.add(appDataRegisterDTO);
            } else if (!includeRoaming && appDataRegisterDTO.getRoaming() != NetworkStats.Bucket.ROAMING_YES) {
                appResultRegister.add(appDataRegisterDTO);
            }
        }
        return AppDataBOMapper.transformList(appResultRegister);
    }

    @Override
    public AppDataBO getAppDataConsumptionBetweenDates(long timeStampStart, long timeStampEnd, String type, boolean includeRoaming, String packageName) {
        List<DateRange> listOfDays = TimeUtils.getListOfDays(new DateRange(timeStampStart, timeStampEnd));
        List<String> dateList = new ArrayList<>();
        for (DateRange dateRange : listOfDays) {
            dateList.add(TimeUtils.getFormattedYearMonthDay(dateRange.getStart()));
        }
        AppDataRegisterDTO result = null;
        // Fallback with zero bytes, the start date, the package name and a roaming value that
        // reflects the filter, used when no row passes the filter.
        AppDataRegisterDTO emptyRegister = new AppDataRegisterDTO(TimeUtils.getFormattedYearMonthDay(timeStampStart),
                packageName, type, includeRoaming ? NetworkStats.Bucket.ROAMING_YES : NetworkStats.Bucket.ROAMING_NO, 0L, 0L);

        List<AppDataRegisterDTO> dataRegisterDTOList = dataBaseHelper.getAppDataConsumptionBetweenDates(dateList, type, packageName);
        // When several rows pass the filter, result ends as the last one in query order, and their
        // bytes are not added together; for example, matching rows of 10 and then 20 received
        // bytes give 20.
        for (AppDataRegisterDTO dto : dataRegisterDTOList) {
            if ((includeRoaming && dto.getRoaming() == NetworkStats.Bucket.ROAMING_YES)
                    || (!includeRoaming && dto.getRoaming() != NetworkStats.Bucket.ROAMING_YES)) {
                result = dto;
            }
        }
        if(result == null){
            result = emptyRegister;
        }
        return AppDataBOMapper.transform(result);
    }
}
