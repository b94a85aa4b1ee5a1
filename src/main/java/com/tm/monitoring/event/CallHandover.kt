/*
 * Captures the radio state at one moment of a call (time, roaming flag, cell location, signal
 * strength, operator, network type and service types) and writes it into a message. The short
 * constructor derives operator, network type and service types from the cell location. CallEvent
 * keeps instances in a list that uses equals to skip duplicates, so equality and hashing cover
 * every field.
 */
package com.tm.monitoring.event

import com.tm.cell.CellLocationFilter
import com.tm.cell.RoCellLocation
import com.tm.message.Message
import com.tm.message.MessageWritable
import com.tm.radio.signal.RoSignalStrength
import com.tm.timeutil.DayUtils

internal class CallHandover(private val tsAbsoluteMs: Long, private val isRoaming: Boolean,
                            private val cellLocation: RoCellLocation?, private val signalStrength: RoSignalStrength?,
                            private val networkOperator: String, private val cellNetworkType: Int,
                            private val serviceTypes: Set<CellLocationFilter.ServiceType>)
    : MessageWritable {
    /**
     * With a null cell location, the derived fields fall back to an empty operator, network type
     * -1 and no service types.
     */
    constructor(tsAbsoluteMs: Long, isRoaming: Boolean,
                cellLocation: RoCellLocation?, signalStrength: RoSignalStrength?)
            : this(tsAbsoluteMs, isRoaming, cellLocation, signalStrength,
            cellLocation?.getNetworkOperatorInfo()?.getOperatorNormalized() ?: "",
            cellLocation?.getNetworkType() ?: -1, cellLocation?.getServiceTypes() ?: emptySet())

    override fun writeTo(message: Message) {
        // Timestamp, operator, roaming flag, cell location and network type go out as one
        // |-separated value under i.
        message.putJoined("i", "|", listOf(DayUtils.formatTimestamp(tsAbsoluteMs), networkOperator, isRoaming,
                cellLocation, cellNetworkType))

        // Signal data is optional: without it, neither sigop nor the signal's own message entries
        // are written.
        signalStrength?.let {
            val eventData = it.getNetworkOperatorInfo()
            message.put("sigop", eventData.getOperatorNormalized())
            message.append(it.getMessage())
        }

        if (serviceTypes.isNotEmpty()) {
            // Service types are written as their codes joined with #, and only when at least one
            // is present.
            message.putJoined("st", "#", serviceTypes.map { it.getCode() })
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is CallHandover) return false

        if (tsAbsoluteMs == other.tsAbsoluteMs
                && isRoaming == other.isRoaming
                && cellLocation == other.cellLocation
                && signalStrength == other.signalStrength
                && networkOperator == other.networkOperator
                && cellNetworkType == other.cellNetworkType
                && serviceTypes == other.serviceTypes) return true

        return false
    }

    override fun hashCode(): Int {
        // Combines all seven fields with the usual multiply-by-31 scheme, so objects that are
        // equal under equals get the same hash.
        var result = tsAbsoluteMs.hashCode()
        result = 31 * result + (if (isRoaming) 1 else 0)
        result = 31 * result + (cellLocation?.hashCode() ?: 0)
        result = 31 * result + (signalStrength?.hashCode() ?: 0)
        result = 31 * result + networkOperator.hashCode()
        result = 31 * result + cellNetworkType.hashCode()
        result = 31 * result + serviceTypes.hashCode()
        return result
    }

    override fun toString(): String {
        return "CallHandover(tsAbsoluteMs=$tsAbsoluteMs, isRoaming=$isRoaming, cellLocation=$cellLocation, signalStrength=$signalStrength, networkOperator=$networkOperator, cellNetworkType=$cellNetworkType, serviceTypes=$serviceTypes)"
    }
}
