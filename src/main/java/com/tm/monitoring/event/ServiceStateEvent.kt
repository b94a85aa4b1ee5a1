/*
 * Pairs a call session with service state statistics and writes them in order: start section, then
 * the STt summary, then end section.
 */
package com.tm.monitoring.event

import com.tm.message.Message
import com.tm.stats.ServiceStateStats

internal class ServiceStateEvent(rbStart: Long, tbStart: Long, handover: CallHandover?, stStart: Int,
                                 wsMode: Int, sessionId: Int)
    : CallEvent(rbStart, tbStart, handover, stStart, wsMode, sessionId) {

    val serviceStats = ServiceStateStats()

    override fun writeTo(message: Message) {
        writeStart(message)
        message.put("STt", serviceStats.getSummary())
        writeEnd(message)
    }
}
