/*
 * Holds one data-consumption record for a package, with its date, network type, roaming flag and a
 * single consumption total, all fixed by the constructor and exposed read-only.
 */
package com.veldato.treconesdk.dataobject.businessobjects;

public class AppDataBO {
    private String date;
    private String packageName;
    private String type;
    private boolean roaming;
    /**
     * Holds one combined total, while the DTOs keep received and transmit counts apart.
     */
    private long totalConsumption;

    public AppDataBO(String date, String packageName, String type, boolean roaming, long totalConsumption) {
        this.date = date;
        this.packageName = packageName;
        this.type = type;
        this.roaming = roaming;
        this.totalConsumption = totalConsumption;
    }

    public String getDate() {
        return date;
    }

    public String getPackageName() {
        return packageName;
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
