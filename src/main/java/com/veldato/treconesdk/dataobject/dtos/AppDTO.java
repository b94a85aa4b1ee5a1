/*
 * Transfer form of a date and a package name, with the same fields and getters as AppBO.
 */
package com.veldato.treconesdk.dataobject.dtos;

public class AppDTO {
    private String date;
    private String packageName;

    public AppDTO(String date, String packageName) {
        this.date = date;
        this.packageName = packageName;
    }

    public String getDate() {
        return date;
    }

    public String getPackageName() {
        return packageName;
    }
}
