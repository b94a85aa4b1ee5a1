/*
 * Contract for reading the stored log entries as business objects.
 */
package com.veldato.treconesdk.registers;

import com.veldato.treconesdk.dataobject.businessobjects.RegisterBO;

import java.util.List;

public interface APIRegisters {

    List<RegisterBO> getRegisters();

}
