/*
 * A date label and a summed usage total; APIUsageImpl builds one from per-day rows before mapping
 * it to UsageBO.
 */
package com.veldato.treconesdk.dataobject.dtos;

public class UsageDTO {
    private String date;
    private long totalUsage;

    public UsageDTO(String date, long totalUsage) {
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
