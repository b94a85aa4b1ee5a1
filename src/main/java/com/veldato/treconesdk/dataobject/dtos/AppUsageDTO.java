/*
 * Transfer form of per-package usage with the same fields as AppUsageBO; APIUsageImpl builds one
 * with zero time and zero sessions as a default when no row matches.
 */
package com.veldato.treconesdk.dataobject.dtos;

public class AppUsageDTO {
    private String packageName;
    private String date;
    private long usageTime;
    private long sessions;

    public AppUsageDTO(String packageName, String date, long usageTime, long sessions) {
        this.packageName = packageName;
        this.date = date;
        this.usageTime = usageTime;
        this.sessions = sessions;
    }

    public String getPackageName() {
        return packageName;
    }

    public String getDate() {
        return date;
    }

    public long getUsageTime() {
        return usageTime;
    }

    public long getSessions() {
        return sessions;
    }
}
