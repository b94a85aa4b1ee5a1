/*
 * Contract for storing a key and value pair and for listing the stored values.
 */
package com.veldato.treconesdk.ui;

import com.veldato.treconesdk.dataobject.businessobjects.UIValueBO;

import java.util.List;

public interface APIUIValue {

    void saveUIValue(String key, String value);

    List<UIValueBO> getUIValues();

}
