package com.veldato.coco.utils

import android.app.Application
import android.content.Context
import android.net.ConnectivityManager
import android.net.wifi.WifiManager
import com.veldato.coco.utils.Constants.CONNECTION_TYPE

object NetworkUtil {

    /**
     * The active connection as a CONNECTION_TYPE text: WIFI, or the mobile generation from
     * StrengthCoverageUtils.getNetworkClass. Null when there is no connection.
     */
    fun getConnectivityStatusString(context: Context): String? {
        val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val info = cm.activeNetworkInfo
        if (info == null || !info.isConnected) return null
        return when (info.type) {
            ConnectivityManager.TYPE_WIFI -> CONNECTION_TYPE.WIFI.type
            ConnectivityManager.TYPE_MOBILE ->
                StrengthCoverageUtils.getNetworkClass(context, context.applicationContext as Application).type
            else -> null
        }
    }

    /**
     * RSSI of the current Wi-Fi connection in dBm; -127 when there is none.
     */
    fun getWifiSignal(context: Context): Int {
        val wm = context.applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager
        return wm.connectionInfo.rssi
    }
}
