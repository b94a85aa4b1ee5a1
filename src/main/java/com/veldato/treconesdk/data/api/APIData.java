/*
 * Read side for stored network usage: totals for one type over a time range, the rows for all
 * apps, or one app's row, with includeRoaming choosing roaming-only or non-roaming records.
 */
package com.veldato.treconesdk.data.api;

import com.veldato.treconesdk.dataobject.businessobjects.AppDataBO;
import com.veldato.treconesdk.dataobject.businessobjects.DataBO;

import java.util.List;

public interface APIData {
    DataBO getTotalDataConsumptionBetweenDates(long timeStampStart, long timeStampEnd, String type, boolean includeRoaming);

    List<AppDataBO> getAppDataConsumptionBetweenDates(long timeStampStart, long timeStampEnd, String type, boolean includeRoaming);

    AppDataBO getAppDataConsumptionBetweenDates(long timeStampStart, long timeStampEnd, String type, boolean includeRoaming, String packageName);
}
