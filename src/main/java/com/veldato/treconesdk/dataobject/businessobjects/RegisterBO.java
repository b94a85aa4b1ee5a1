/*
 * Read-only log entry holding a service, type, status and free-text comment, all set by the
 * constructor.
 */
package com.veldato.treconesdk.dataobject.businessobjects;

public class RegisterBO {
    /**
     * Held as a long, unlike the formatted date strings the other business objects use.
     */
    private long date;
    private String service;
    private String type;
    private String status;
    private String comment;

    public RegisterBO(long date, String service, String type, String status, String comment) {
        this.date = date;
        this.service = service;
        this.type = type;
        this.status = status;
        this.comment = comment;
    }

    public long getDate() {
        return date;
    }

    public String getService() {
        return service;
    }

    public String getType() {
        return type;
    }

    public String getStatus() {
        return status;
    }

    public String getComment() {
        return comment;
    }
}
