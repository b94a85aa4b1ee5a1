/*
 * Pairs a call session with signal statistics and writes them in order: start section, then the
 * SIt summary, then end section.
 */
package com.tm.monitoring.event

import com.tm.message.Message
import com.tm.stats.SignalStats

internal class SignalEvent(rbStart: Long, tbStart: Long, handover: CallHandover?,
                           stStart: Int, wsMode: Int, sessionId: Int)
    : CallEvent(rbStart, tbStart, handover, stStart, wsMode, sessionId) {

    val signalStats = SignalStats()

    override fun writeTo(message: Message) {
        writeStart(message)
        message.put("SIt", signalStats.getSummary())
        writeEnd(message)
    }
}
