/*
 * Turns Android usage statistics into daily per-app rows in the SDK database. For each day,
 * getSessionsByDay counts foreground moves from the event stream and getUsageTimeByDay sums
 * foreground time from the daily buckets. recoverAppsUsageDailyBetweenDates then joins the two
 * maps by package name and inserts one AppUsageDTO per app with foreground time. Each helper
 * queries UsageStatsManager again for every day.
 */
package com.veldato.treconesdk.usage;

import android.app.usage.UsageEvents;
import android.app.usage.UsageStats;
import android.app.usage.UsageStatsManager;
import android.content.Context;

import com.veldato.treconesdk.database.DataBaseHelper;
import com.veldato.treconesdk.dataobject.dtos.AppUsageDTO;
import com.veldato.treconesdk.utils.DateRange;
import com.veldato.treconesdk.utils.PermissionUtils;
import com.veldato.treconesdk.utils.TimeUtils;

import java.util.HashMap;
import java.util.Map;

public class UsageStatsReader {
    private Context context;

    public UsageStatsReader(Context context) {
        this.context = context;
    }

    /**
     * Stores, day by day from timeStampStart up to now, each app's foreground time and the number
     * of times it came to the foreground. Without the permission nothing is read.
     */
    public void recoverAppsUsageDailyBetweenDates(long timeStampStart) {
        // Checked here as well, so a caller that skips its own check still reads nothing without
        // access.
        if (PermissionUtils.hasPermissionToReadNetworkHistory(context)) {
            // The window ends at the moment of the call, so the last day covered may be only
            // partly over.
            DateRange dateRange = new DateRange(timeStampStart, System.currentTimeMillis());
            DataBaseHelper dataBaseHelper = new DataBaseHelper(context, null);
            for (DateRange day : TimeUtils.getListOfDays(dateRange)) {
                // The day's start time is formatted to give the date stored with every row of that
                // day.
                String date = TimeUtils.getFormattedYearMonthDay(day.getStart());
                // Sessions are counted once per day before the loop, so each app below needs only
                // a map lookup.
                Map<String, Long> sessions = getSessionsByDay(day);
                // Rows come from the usage map alone, so an app with sessions but no foreground
                // time gets no row.
                for (Map.Entry<String, Long> usageTime : getUsageTimeByDay(day).entrySet()) {
                    Long appSessions = sessions.get(usageTime.getKey());
                    // An app with no MOVE_TO_FOREGROUND event in that day's window is stored with
                    // 0 sessions.
                    dataBaseHelper.insertAppUsage(new AppUsageDTO(usageTime.getKey(), date, usageTime.getValue(),
                            appSessions == null ? 0 : appSessions));
                }
            }
        }
    }

    /**
     * Foreground time per package, summed over the daily buckets of the day. Apps with no
     * foreground time are left out.
     */
    private Map<String, Long> getUsageTimeByDay(DateRange day) {
        UsageStatsManager usageStatsManager = (UsageStatsManager) context.getSystemService(Context.USAGE_STATS_SERVICE);
        Map<String, Long> usageTimes = new HashMap<>();
        // Several daily buckets can list the same package, which is why times are added rather
        // than replaced.
        for (UsageStats usageStats : usageStatsManager.queryUsageStats(UsageStatsManager.INTERVAL_DAILY,
                day.getStart(), day.getEnd())) {
            if (usageStats.getTotalTimeInForeground() > 0) {
                Long usageTime = usageTimes.get(usageStats.getPackageName());
                // For example, buckets of 1,200,000 ms and 300,000 ms for one package give
                // 1,500,000 ms.
                usageTimes.put(usageStats.getPackageName(),
                        (usageTime == null ? 0 : usageTime) + usageStats.getTotalTimeInForeground());
            }
        }
        return usageTimes;
    }

    /**
     * A session is each move of one of the app's activities to the foreground.
     */
    private Map<String, Long> getSessionsByDay(DateRange day) {
        UsageStatsManager usageStatsManager = (UsageStatsManager) context.getSystemService(Context.USAGE_STATS_SERVICE);
        Map<String, Long> sessions = new HashMap<>();
        UsageEvents usageEvents = usageStatsManager.queryEvents(day.getStart(), day.getEnd());
        // A single Event object is reused, and getNextEvent overwrites it on each pass of the
        // loop.
        UsageEvents.Event event = new UsageEvents.Event();
        while (usageEvents.hasNextEvent()) {
            usageEvents.getNextEvent(event);
            if (event.getEventType() == UsageEvents.Event.MOVE_TO_FOREGROUND) {
                Long appSessions = sessions.get(event.getPackageName());
                // For example, three MOVE_TO_FOREGROUND events for one package within the day give
                // 3 sessions.
                sessions.put(event.getPackageName(), (appSessions == null ? 0 : appSessions) + 1);
            }
        }
        return sessions;
    }
}
