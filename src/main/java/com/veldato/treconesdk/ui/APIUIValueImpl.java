/*
 * Implements the SDK's UI value API on top of DataBaseHelper. Saving wraps the key and value in a
 * UIValueDTO tagged with a type name, and reading maps every stored row to a UIValueBO through
 * UIValueBOMapper.
 */
package com.veldato.treconesdk.ui;

import com.veldato.treconesdk.database.DataBaseHelper;
import com.veldato.treconesdk.dataobject.businessobjects.UIValueBO;
import com.veldato.treconesdk.dataobject.businessobjects.mappers.UIValueBOMapper;
import com.veldato.treconesdk.dataobject.dtos.UIValueDTO;

import java.util.List;

public class APIUIValueImpl implements APIUIValue {

    private DataBaseHelper dataBaseHelper;

    public APIUIValueImpl(DataBaseHelper dataBaseHelper) {
        this.dataBaseHelper = dataBaseHelper;
    }

    @Override
    public void saveUIValue(String key, String value) {
        // Values come in as plain strings, so that is the type stored beside them.
        dataBaseHelper.insertUIValue(new UIValueDTO(key, value, String.class.getSimpleName()));
    }

    @Override
    public List<UIValueBO> getUIValues() {
        // The mapper drops the stored type, so callers see only the keys and values.
        return UIValueBOMapper.transformList(dataBaseHelper.getUIValues());
    }
}
