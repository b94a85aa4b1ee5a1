/*
 * Contract for usage queries over a start and end time given as longs, returning data for one
 * package, for every package, or as a single overall total.
 */
package com.veldato.treconesdk.usage.api;

import com.veldato.treconesdk.dataobject.businessobjects.AppUsageBO;
import com.veldato.treconesdk.dataobject.businessobjects.UsageBO;

import java.util.List;

public interface APIUsage {

    AppUsageBO getAppDataUsageBetweenDates(long dateStart, long dateEnd, String packageName);

    List<AppUsageBO> getAppDataUsageBetweenDates(long dateStart, long dateEnd);

    UsageBO getTotalUsageBetweenDates(long dateStart, long dateEnd);

}
