/*
 * Converts stored UI value rows into the key and value pairs that APIUIValue returns.
 */
package com.veldato.treconesdk.dataobject.businessobjects.mappers;

import com.veldato.treconesdk.dataobject.businessobjects.UIValueBO;
import com.veldato.treconesdk.dataobject.dtos.UIValueDTO;

import java.util.ArrayList;
import java.util.List;

public class UIValueBOMapper {

    public static List<UIValueBO> transformList(List<UIValueDTO> dtoList) {
        List<UIValueBO> result = new ArrayList<>();
        for (UIValueDTO dto : dtoList) {
            // The DTO's type is dropped; only the key and the value reach the caller.
            result.add(new UIValueBO(dto.getKey(), dto.getValue()));
        }
        return result;
    }
}
