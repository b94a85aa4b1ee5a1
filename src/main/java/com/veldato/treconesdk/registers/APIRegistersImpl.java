/*
 * Reads log entries through the DataBaseHelper passed to the constructor and converts them to
 * business objects with RegisterBOMapper, keeping no state besides the helper.
 */
package com.veldato.treconesdk.registers;

import com.veldato.treconesdk.database.DataBaseHelper;
import com.veldato.treconesdk.dataobject.businessobjects.RegisterBO;
import com.veldato.treconesdk.dataobject.businessobjects.mappers.RegisterBOMapper;

import java.util.List;

public class APIRegistersImpl implements APIRegisters {

    private DataBaseHelper dataBaseHelper;

    public APIRegistersImpl(DataBaseHelper dataBaseHelper) {
        this.dataBaseHelper = dataBaseHelper;
    }

    @Override
    public List<RegisterBO> getRegisters() {
        // Passes the helper's result straight to the mapper, with no filtering or sorting here.
        return RegisterBOMapper.transformList(dataBaseHelper.getRegisters());
    }
}
