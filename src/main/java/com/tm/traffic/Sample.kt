/*
 * Holds one traffic reading together with the radio state around it. Fields are set directly, then
 * writeTo puts them all into a Message under short keys.
 */
package com.tm.traffic

import com.tm.cell.RoCellLocation
import com.tm.message.Message
import com.tm.message.MessageWritable

/**
 * One traffic reading with the radio state it was taken in.
 */
internal class Sample : MessageWritable {
    var timestamp = 0L
    var rxBytes = 0L
    var txBytes = 0L
    var roaming = false
    /**
     * The network type written under "nt" comes from here, so it is null while no cell location is
     * set.
     */
    var cellLocation: RoCellLocation? = null
    var operatorKey = 0
    var dataRoaming = false
    var signalStrength = 0
    var isPsRegistered = false
    /**
     * Stays -1 unless a cell id is assigned.
     */
    var cellId = -1L
    var audioLevel = 0
    var wifiSpeed = -1

    override fun writeTo(message: Message) {
        // The timestamp goes through putTimestamp; every other field is a plain put chained on the
        // same message.
        message.putTimestamp("ts", timestamp).put("rx", rxBytes).put("tx", txBytes).put("roam", roaming)
            .put("op", operatorKey).put("droam", dataRoaming).put("sig", signalStrength).put("ps", isPsRegistered)
            .put("cid", cellId).put("nt", cellLocation?.networkType).put("aud", audioLevel).put("wifi", wifiSpeed)
    }
}
