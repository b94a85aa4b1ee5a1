/*
 * Registers one PhoneStateListener for service state and signal strengths between start and stop.
 * Each service state becomes the current cell, goes to every cell observer and, when connectivity
 * is available, updates the RAT trace with the network class and time. Each signal reading is
 * tagged with the cell last seen; before any service state arrives it carries the default cell.
 * Both observer lists are copy-on-write, so adding one during delivery does not disturb the loop.
 */
package com.tm.observer

import android.content.Context
import android.net.ConnectivityManager
import android.telephony.PhoneStateListener
import android.telephony.ServiceState
import android.telephony.SignalStrength
import android.telephony.TelephonyManager
import com.tm.cell.RoCellLocation
import com.tm.core.Config
import com.tm.network.NetworkInformation
import com.tm.radio.signal.RoSignalStrength
import com.tm.trace.RATTrace
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Watches the serving cell and the signal, tells the cell observers and keeps the RAT trace;
 * tells the traffic listeners when sampling should pause.
 */
class RoObserver(context: Context) {
    private val telephony = context.getSystemService(TelephonyManager::class.java)
    private val connectivity = context.getSystemService(ConnectivityManager::class.java)
    private val cellObservers = CopyOnWriteArrayList<RoCellObserver>()
    private val trafficListeners = CopyOnWriteArrayList<TrafficListener>()
    private val blockState = BlockState(connectivity)
    /**
     * Replaced on every service state; starts as the default location.
     */
    private var cell = RoCellLocation.createDefault()

    @Suppress("DEPRECATION")
    private val phoneStateListener = object : PhoneStateListener() {
        override fun onServiceStateChanged(serviceState: ServiceState?) {
            onServiceState(serviceState)
        }

        override fun onSignalStrengthsChanged(signalStrength: SignalStrength?) {
            // Null readings are dropped rather than passed on.
            if (signalStrength != null) onSignalStrength(signalStrength)
        }
    }

    fun addCellObserver(observer: RoCellObserver) {
        cellObservers.add(observer)
    }

    fun addTrafficListener(listener: TrafficListener) {
        trafficListeners.add(listener)
    }

    fun getBlockState(): BlockState = blockState

    @Suppress("DEPRECATION")
    fun start() {
        // Does nothing without a TelephonyManager; the two events are combined as one bit mask.
        telephony?.listen(phoneStateListener, PhoneStateListener.LISTEN_SERVICE_STATE or PhoneStateListener.LISTEN_SIGNAL_STRENGTHS)
    }

    @Suppress("DEPRECATION")
    fun stop() {
        telephony?.listen(phoneStateListener, PhoneStateListener.LISTEN_NONE)
    }

    /**
     * Tells each registered traffic listener to pause sampling; no state here changes.
     */
    fun suspendTraffic() {
        trafficListeners.forEach { it.onSuspend() }
    }

    internal fun onServiceState(serviceState: ServiceState?) {
        cell = RoCellLocation.from(serviceState)
        cellObservers.forEach { it.onCellLocationChanged(cell, 0) }
        // Wi-Fi on the default network overrides the cell's network type, so the trace records
        // Wi-Fi even while a cell is being served.
        connectivity?.let { RATTrace.update(NetworkInformation.currentClass(it, cell.networkType), Config.currentTimeMillis()) }
    }

    internal fun onSignalStrength(signalStrength: SignalStrength) {
        val reading = RoSignalStrength.from(signalStrength, cell)
        cellObservers.forEach { it.onSignalStrengthChanged(reading, 0) }
    }
}
