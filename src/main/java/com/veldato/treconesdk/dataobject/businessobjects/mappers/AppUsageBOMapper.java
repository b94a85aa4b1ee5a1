/*
 * Converts app usage rows into AppUsageBO objects, copying the package, date, foreground time and
 * session count unchanged.
 */
package com.veldato.treconesdk.dataobject.businessobjects.mappers;

import com.veldato.treconesdk.dataobject.businessobjects.AppUsageBO;
import com.veldato.treconesdk.dataobject.dtos.AppUsageDTO;

import java.util.ArrayList;
import java.util.List;

public class AppUsageBOMapper {

    public static AppUsageBO transform(AppUsageDTO dto) {
        // The constructor takes the package name first and the date second, the same order as the
        // DTO getters.
        return new AppUsageBO(dto.getPackageName(), dto.getDate(), dto.getUsageTime(), dto.getSessions());
    }

    /**
     * One BO per DTO, in the same order; an empty input gives an empty list.
     */
    public static List<AppUsageBO> transformList(List<AppUsageDTO> dtoList) {
        List<AppUsageBO> result = new ArrayList<>();
        for (AppUsageDTO dto : dtoList) {
            result.add(transform(dto));
        }
        return result;
    }
}
