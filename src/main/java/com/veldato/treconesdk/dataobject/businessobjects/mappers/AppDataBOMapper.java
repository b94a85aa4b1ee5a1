/*
 * Converts stored app network rows into AppDataBO objects, one at a time or as a list. Each
 * conversion turns the roaming code into a boolean and adds the two byte counts.
 */
package com.veldato.treconesdk.dataobject.businessobjects.mappers;

import android.app.usage.NetworkStats;

import com.veldato.treconesdk.dataobject.businessobjects.AppDataBO;
import com.veldato.treconesdk.dataobject.dtos.AppDataRegisterDTO;

import java.util.ArrayList;
import java.util.List;

public class AppDataBOMapper {

    /**
     * Roaming value ROAMING_YES is roaming; the consumption is received plus transmitted bytes.
     */
    public static AppDataBO transform(AppDataRegisterDTO dto) {
        // For example, 1,000 bytes received plus 250 transmitted gives a consumption of 1,250, and
        // any roaming value other than ROAMING_YES counts as not roaming.
        return new AppDataBO(dto.getDate(), dto.getPackageName(), dto.getType(), dto.getRoaming() == NetworkStats.Bucket.ROAMING_YES,
                dto.getReceived() + dto.getTransmit());
    }

    /**
     * Keeps the input order; an empty list gives an empty list.
     */
    public static List<AppDataBO> transformList(List<AppDataRegisterDTO> dtoList) {
        List<AppDataBO> result = new ArrayList<>();
        for (AppDataRegisterDTO dto : dtoList) {
            result.add(transform(dto));
        }
        return result;
    }
}
