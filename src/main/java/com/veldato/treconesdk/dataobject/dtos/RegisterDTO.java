/*
 * Transfer form of a log entry, with a long date and string service, type, status and comment,
 * matching RegisterBO field for field.
 */
package com.veldato.treconesdk.dataobject.dtos;

public class RegisterDTO {
    private long date;
    private String service;
    private String type;
    private String status;
    private String comment;

    public RegisterDTO(long date, String service, String type, String status, String comment) {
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
