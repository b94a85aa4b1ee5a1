package com.veldato.treconesdk.dataobject.businessobjects.mappers;

import com.veldato.treconesdk.dataobject.businessobjects.DataBO;
import com.veldato.treconesdk.dataobject.dtos.DataDTO;

public class DataBOMapper {

    /**
     * Roaming value 2 is roaming; the consumption is received plus transmitted bytes.
     */
    public static DataBO transform(DataDTO dto) {
        return new DataBO(dto.getDate(), dto.getType(), dto.getRoaming() == 2, dto.getReceived() + dto.getTransmit());
    }
}
