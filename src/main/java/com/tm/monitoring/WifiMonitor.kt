package com.tm.monitoring

import android.content.Context
import android.net.wifi.WifiManager
import com.tm.wifi.WifiSnapshot

/**
 * The Wi-Fi connection's state.
 */
class WifiMonitor(context: Context) {
    private val wifiManager = context.applicationContext.getSystemService(WifiManager::class.java)

    /**
     * Link speed in Mbps of the current connection, -1 when unknown.
     */
    @Suppress("DEPRECATION")
    fun linkSpeed(): Int = wifiManager?.connectionInfo?.let { WifiSnapshot.from(it).linkSpeed } ?: -1
}
