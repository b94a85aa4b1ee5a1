/*
 * Callback pair through which cell location and signal strength changes arrive, each with flags.
 */
package com.tm.observer

import com.tm.cell.RoCellLocation
import com.tm.radio.signal.RoSignalStrength

interface RoCellObserver {
    fun onCellLocationChanged(roCellLocation: RoCellLocation, flags: Int)
    fun onSignalStrengthChanged(roSignalStrength: RoSignalStrength, flags: Int)
}
