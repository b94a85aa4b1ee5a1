/*
 * Converts a UsageDTO into a UsageBO, copying its date and total usage.
 */
package com.veldato.treconesdk.dataobject.businessobjects.mappers;

import com.veldato.treconesdk.dataobject.businessobjects.UsageBO;
import com.veldato.treconesdk.dataobject.dtos.UsageDTO;

public class UsageBOMapper {

    public static UsageBO transform(UsageDTO dto) {
        return new UsageBO(dto.getDate(), dto.getTotalUsage());
    }
}
