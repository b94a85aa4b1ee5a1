/*
 * Per-date data consumption not tied to any package: a network type, a roaming flag and one total
 * count, all fixed at construction.
 */
package com.veldato.treconesdk.dataobject.businessobjects;

public class DataBO {
    private String date;
    private String type;
    /**
     * A boolean here, while DataDTO carries roaming as an int.
     */
    private boolean roaming;
    private long totalConsumption;

    public DataBO(String date, String type, boolean roaming, long totalConsumption) {
        this.date = date;
        this.type = type;
        this.roaming = roaming;
        this.totalConsumption = totalConsumption;
    }

    public String getDate() {
        return date;
    }

    public String getType() {
        return type;
    }

    public boolean isRoaming() {
        return roaming;
    }

    public long getTotalConsumption() {
        return totalConsumption;
    }
}
