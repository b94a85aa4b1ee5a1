package com.veldato.treconesdk.dataobject.businessobjects.mappers;

import android.app.usage.NetworkStats;

import com.veldato.treconesdk.dataobject.businessobjects.DataBO;
import com.veldato.treconesdk.dataobject.dtos.DataDTO;

public class DataBOMapper {

    /**
     * Roaming value ROAMING_YES is roaming; the consumption is received plus transmitted bytes.
     */
    public static DataBO transform(DataDTO dto) {
        return new DataBO(dto.getDate(), dto.getType(), dto.getRoaming() == NetworkStats.Bucket.ROAMING_YES, dto.getReceived() + dto.getTransmit());
    }
}
