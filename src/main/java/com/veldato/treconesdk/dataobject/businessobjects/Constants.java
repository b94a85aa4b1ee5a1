/*
 * String labels for the two network types, wifi and mobile.
 */
package com.veldato.treconesdk.dataobject.businessobjects;

public class Constants {
    public static final String WIFI = "wifi";
    public static final String MOBILE = "mobile";
}
