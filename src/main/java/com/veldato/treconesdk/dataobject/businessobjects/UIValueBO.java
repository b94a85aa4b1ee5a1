package com.veldato.treconesdk.dataobject.businessobjects;

/**
 * Returned by APIUIValue.getUIValues: one stored key and its value.
 */
public class UIValueBO {
    private String key;
    private String value;

    public UIValueBO(String key, String value) {
        this.key = key;
        this.value = value;
    }

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }
}
