/*
 * Receives IMS MMTEL capability updates and appends one timestamped snapshot of the voice, video,
 * UT and SMS flags per update. The owner reads the snapshots with getStates and drops them with
 * clear. The list is copy-on-write, so callbacks arriving on the executor the callback was
 * registered with can add entries while another thread reads or clears.
 */
package com.tm.monitoring.event.ims

import android.telephony.ims.ImsMmTelManager
import android.telephony.ims.feature.MmTelFeature
import com.tm.core.Config
import com.tm.message.Message
import com.tm.message.MessageWritable
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Records each IMS MMTEL capability change: voice, video, UT and SMS over IMS.
 */
internal class ImsCapabilityCallback : ImsMmTelManager.CapabilityCallback() {
    private val states = CopyOnWriteArrayList<CapabilityState>()

    override fun onCapabilitiesStatusChanged(capabilities: MmTelFeature.MmTelCapabilities) {
        states.add(
            CapabilityState(
                Config.currentTimeMillis(),
                capabilities.isCapable(MmTelFeature.MmTelCapabilities.CAPABILITY_TYPE_VOICE),
                capabilities.isCapable(MmTelFeature.MmTelCapabilities.CAPABILITY_TYPE_VIDEO),
                capabilities.isCapable(MmTelFeature.MmTelCapabilities.CAPABILITY_TYPE_UT),
                capabilities.isCapable(MmTelFeature.MmTelCapabilities.CAPABILITY_TYPE_SMS)
            )
        )
    }

    /**
     * Returns a copy, so updates arriving later do not show in it; any snapshot added between this
     * call and the next clear is removed without ever being read.
     */
    fun getStates(): List<MessageWritable> = states.toList()

    fun clear() {
        states.clear()
    }

    private class CapabilityState(
        private val timestamp: Long,
        private val voice: Boolean,
        private val video: Boolean,
        private val ut: Boolean,
        private val sms: Boolean
    ) : MessageWritable {
        override fun writeTo(message: Message) {
            message.putTimestamp("ts", timestamp).put("voice", voice).put("video", video).put("ut", ut).put("sms", sms)
        }
    }
}
