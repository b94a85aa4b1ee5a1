/*
 * Per-package traffic for one date, holding a network type, roaming as an int, and separate
 * received and transmit counts, all set in the constructor.
 */
package com.veldato.treconesdk.dataobject.dtos;

public class AppDataRegisterDTO {
    private String date;
    private String packageName;
    private String type;
    /**
     * The int form of roaming; AppDataBO exposes the same idea as a boolean.
     */
    private int roaming;
    private long received;
    private long transmit;

    public AppDataRegisterDTO(String date, String packageName, String type, int roaming, long received, long transmit) {
        this.date = date;
        this.packageName = packageName;
        this.type = type;
        this.roaming = roaming;
        this.received = received;
        this.transmit = transmit;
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

    public int getRoaming() {
        return roaming;
    }

    public long getReceived() {
        return received;
    }

    public long getTransmit() {
        return transmit;
    }
}
