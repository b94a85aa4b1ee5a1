/*
 * Immutable pairing of a date string with a package name, set once by the constructor and read
 * back through getters.
 */
package com.veldato.treconesdk.dataobject.businessobjects;

public class AppBO {
    private String date;
    private String packageName;

    public AppBO(String date, String packageName) {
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
