/*
 * Read-only record of one package's usage on a date: a usage time and a session count, both longs
 * set only by the constructor.
 */
package com.veldato.treconesdk.dataobject.businessobjects;

public class AppUsageBO {
    private String packageName;
    private String date;
    private long usageTime;
    private long sessions;

    /**
     * Takes the package name before the date, the reverse of AppBO's parameter order.
     */
    public AppUsageBO(String packageName, String date, long usageTime, long sessions) {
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
