/*
 * Per-date traffic for a network type, not tied to a package, with roaming as an int and received
 * and transmit counts kept separate.
 */
package com.veldato.treconesdk.dataobject.dtos;

public class DataDTO {
    private String date;
    private String type;
    /**
     * DataBO holds this flag as a boolean instead.
     */
    private int roaming;
    private long received;
    private long transmit;

    public DataDTO(String date, String type, int roaming, long received, long transmit) {
        this.date = date;
        this.type = type;
        this.roaming = roaming;
        this.received = received;
        this.transmit = transmit;
    }

    public String getDate() {
        return date;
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
