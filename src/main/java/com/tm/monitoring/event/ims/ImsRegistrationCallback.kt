/*
 * Appends a timestamped event for each IMS registration callback: registered and registering
 * record the transport type, while unregistered and technology-change failure record the
 * ImsReasonInfo code. Events sit in a copy-on-write list, so callbacks and readers can run on
 * different threads; getEvents returns a copy and clear empties the list.
 */
package com.tm.monitoring.event.ims

import android.telephony.ims.ImsReasonInfo
import android.telephony.ims.RegistrationManager
import com.tm.core.Config
import com.tm.message.Message
import com.tm.message.MessageWritable
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Records each IMS registration change with its transport or the reason it was lost.
 */
internal class ImsRegistrationCallback : RegistrationManager.RegistrationCallback() {
    private val events = CopyOnWriteArrayList<RegistrationEvent>()

    override fun onRegistered(imsTransportType: Int) {
        events.add(RegistrationEvent(Config.currentTimeMillis(), "reg", imsTransportType))
    }

    override fun onRegistering(imsTransportType: Int) {
        events.add(RegistrationEvent(Config.currentTimeMillis(), "regging", imsTransportType))
    }

    override fun onUnregistered(info: ImsReasonInfo) {
        events.add(RegistrationEvent(Config.currentTimeMillis(), "unreg", info.code))
    }

    override fun onTechnologyChangeFailed(imsTransportType: Int, info: ImsReasonInfo) {
        // Only the reason code is kept; the transport type the change failed for is not recorded.
        events.add(RegistrationEvent(Config.currentTimeMillis(), "techFail", info.code))
    }

    /**
     * A copy, so events added afterwards appear only in the next call.
     */
    fun getEvents(): List<MessageWritable> = events.toList()

    fun clear() {
        events.clear()
    }

    /**
     * value: the transport type, or the reason code when registration was lost or failed.
     */
    private class RegistrationEvent(private val timestamp: Long, private val type: String, private val value: Int) :
        MessageWritable {
        override fun writeTo(message: Message) {
            message.putTimestamp("ts", timestamp).put("type", type).put("val", value)
        }
    }
}
