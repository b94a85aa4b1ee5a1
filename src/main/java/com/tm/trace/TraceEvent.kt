/*
 * Holds one service trace event and writes its fields into a Message under short keys.
 */
package com.tm.trace

import com.tm.message.Message
import com.tm.message.MessageWritable

/**
 * Single trace event.
 */
class TraceEvent(
    private val event: ServiceTrace.TraceEventType,
    private val timestamp: Long,
    private val radioTime: Long,
    private val uptime: Long,
    private val extra: String
) : MessageWritable {
    override fun writeTo(message: Message) {
        message.add("t", event.code).addTimestamp("ts", timestamp).add("rt", radioTime).add("ut", uptime)
        // An extra made only of whitespace is left out, so "xtr" appears only with real content.
        if (!extra.isBlank()) {
            message.add("xtr", extra)
        }
    }

    companion object
}
