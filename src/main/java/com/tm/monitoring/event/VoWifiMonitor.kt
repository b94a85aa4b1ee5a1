/*
 * Collects IMS and Wi-Fi calling data. It registers capability and registration callbacks with the
 * voice cellular API and keeps a list of distinct disconnect causes. It writes the current
 * settings plus whatever the callbacks and the disconnect list have gathered. start and stop
 * toggle callback registration, while reset only clears the gathered data.
 */
package com.tm.monitoring.event

import android.os.AsyncTask
import android.telephony.ims.ImsReasonInfo
import com.tm.message.Message
import com.tm.message.MessageWritable
import com.tm.monitoring.event.ims.ImsCapabilityCallback
import com.tm.monitoring.event.ims.ImsDisconnectCause
import com.tm.monitoring.event.ims.ImsRegistrationCallback
import com.tm.runtime.RuntimeEnvironment

internal class VoWifiMonitor : MessageWritable {
    private var active = false
    private val disconnects = mutableListOf<ImsDisconnectCause>()
    private val settings = RuntimeEnvironment.getVoiceCellularApi()
    private val registrationCallback: ImsRegistrationCallback
    private val capabilityCallback: ImsCapabilityCallback

    init {
        registrationCallback = ImsRegistrationCallback()

        capabilityCallback = ImsCapabilityCallback()
    }

    fun start() {
        // The active flag keeps repeated start calls from registering the same callbacks twice,
        // and makes stop do nothing when nothing is registered.
        if (!active) {
            active = true
            // Callbacks run on the shared AsyncTask thread pool, not on the caller's thread.
            settings.registerCallback(AsyncTask.THREAD_POOL_EXECUTOR,
                    capabilityCallback)
            settings.registerCallback(AsyncTask.THREAD_POOL_EXECUTOR,
                    registrationCallback)
        }
    }

    fun stop() {
        if (active) {
            active = false
            settings.unregisterCallback(capabilityCallback)
            settings.unregisterCallback(registrationCallback)
        }
    }

    fun recordDisconnect(timestamp: Long, imsReasonInfo: ImsReasonInfo, code: Int) {
        val disconnect = ImsDisconnectCause(timestamp, imsReasonInfo, code)
        // Duplicates, judged by ImsDisconnectCause equality, are dropped, so a cause recorded
        // twice is written once.
        if (!disconnects.contains(disconnect)) {
            disconnects.add(disconnect)
        }
    }

    override fun writeTo(message: Message) {
        settings?.let {
            message.put("v", 2)
                    .put("voWifiModeSet", it.getVoWifiModeSetting())
                    .put("vtSet", it.getVtSetting())
                    .put("advCallSet", it.getAdvancedCallingSetting())
                    .put("tty", it.getTtyMode())
                    .put("voWifiEnabled", it.getVoWifiEnabled())
                    .put("voWifiRoamingEnabled", it.getVoWifiRoamingEnabled())

            // Each of the three lists is omitted entirely when empty, so its key is absent rather
            // than empty.
            if (disconnects.isNotEmpty()) {
                message.putList("disconCauses", "event", disconnects)
            }

            if (registrationCallback.getEvents().isNotEmpty()) {
                message.putList("regEvents", "event", registrationCallback.getEvents())
            }

            if (capabilityCallback.getStates().isNotEmpty()) {
                message.putList("capStates", "event", capabilityCallback.getStates())
            }
        }
    }

    /**
     * Clears the gathered disconnects and asks both callbacks to clear theirs; registration and
     * the active flag are left as they are.
     */
    fun reset() {
        capabilityCallback.clear()
        registrationCallback.clear()
        disconnects.clear()
    }
}
