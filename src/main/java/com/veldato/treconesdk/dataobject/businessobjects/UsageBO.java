/*
 * Pairs a date label with a total usage figure; APIUsageImpl fills the label with a "start - end"
 * range.
 */
package com.veldato.treconesdk.dataobject.businessobjects;

public class UsageBO {
    private String date;
    private long totalUsage;

    public UsageBO(String date, long totalUsage) {
        this.date = date;
        this.totalUsage = totalUsage;
    }

    public String getDate() {
        return date;
    }

    public long getTotalUsage() {
        return totalUsage;
    }

}
