/*
 * Marks a call session as incoming and keeps the incoming number, which is not written; writing
 * emits only the start section of the call.
 */
package com.tm.monitoring.event

import com.tm.message.Message

internal class IncomingCallEvent(rbStart: Long, tbStart: Long, handover: CallHandover?, stStart: Int,
                                 wsMode: Int, sessionId: Int, val incomingNumber: String)
    : CallEvent(rbStart, tbStart, handover, stStart, wsMode, sessionId) {

    override fun writeTo(message: Message) {
        super.writeStart(message)
    }
}
