/*
 * Converts stored register rows into RegisterBO objects for callers of the SDK.
 */
package com.veldato.treconesdk.dataobject.businessobjects.mappers;

import com.veldato.treconesdk.dataobject.businessobjects.RegisterBO;
import com.veldato.treconesdk.dataobject.dtos.RegisterDTO;

import java.util.ArrayList;
import java.util.List;

public class RegisterBOMapper {

    public static List<RegisterBO> transformList(List<RegisterDTO> dtoList) {
        List<RegisterBO> result = new ArrayList<>();
        for (RegisterDTO dto : dtoList) {
            // Copies all five fields as they are: date, service, type, status and comment.
            result.add(new RegisterBO(dto.getDate(), dto.getService(), dto.getType(), dto.getStatus(), dto.getComment()));
        }
        return result;
    }
}
