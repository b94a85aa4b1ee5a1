/*
 * One UI value row as written by insertUIValue and read by getUIValues: a key, its value, and the
 * name of the value's type.
 */
package com.veldato.treconesdk.dataobject.dtos;

public class UIValueDTO {

    private String key;
    private String value;
    /**
     * APIUIValueImpl always stores "String" here.
     */
    private String type;

    public UIValueDTO(String key, String value, String type) {
        this.key = key;
        this.value = value;
        this.type = type;
    }

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }

    public String getType() {
        return type;
    }
}
