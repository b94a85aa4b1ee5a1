/*
 * Carries one raw per-app traffic row: a numeric app uid, a start date, a network type, several
 * int status fields, and separate received and transmit counts.
 */
package com.veldato.treconesdk.dataobject.dtos;

public class AppDataDTO {
    /**
     * Identifies the app by a numeric uid, where the business objects use a package name instead.
     */
    private int uid;
    private String dateStart;
    private String type;
    /**
     * Roaming, default-network status, metered and state are plain ints, and this class gives
     * their values no meaning.
     */
    private int roaming;
    private int defaultNetworkStatus;
    private int metered;
    private int state;
    /**
     * Received and transmit stay separate here, while AppDataBO and DataBO hold a single total.
     */
    private long received;
    private long transmit;

    public AppDataDTO(int uid, String dateStart, String type, int roaming, int defaultNetworkStatus, int metered, int state, long received, long transmit) {
        this.uid = uid;
        this.dateStart = dateStart;
        this.type = type;
        this.roaming = roaming;
        this.defaultNetworkStatus = defaultNetworkStatus;
        this.metered = metered;
        this.state = state;
        this.received = received;
        this.transmit = transmit;
    }

    public int getUid() {
        return uid;
    }

    public String getDateStart() {
        return dateStart;
    }

    public String getType() {
        return type;
    }

    public int getRoaming() {
        return roaming;
    }

    public int getDefaultNetworkStatus() {
        return defaultNetworkStatus;
    }

    public int getMetered() {
        return metered;
    }

    public int getState() {
        return state;
    }

    public long getReceived() {
        return received;
    }

    public long getTransmit() {
        return transmit;
    }
}
