/*
 * Sorts the connection into a coarse generation class. currentClass checks the default network's
 * transports first and reports Wi-Fi whenever that network carries Wi-Fi; otherwise it maps the
 * given telephony network type through classOf.
 */
package com.tm.network

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.telephony.TelephonyManager

object NetworkInformation {

    enum class NetworkClass { CLASS_UNKNOWN, CLASS_2G, CLASS_3G, CLASS_4G, CLASS_5G, CLASS_WIFI }

    /**
     * Wi-Fi when the default network runs over Wi-Fi, else the class of the mobile network type.
     */
    @JvmStatic
    fun currentClass(connectivity: ConnectivityManager, mobileNetworkType: Int): NetworkClass {
        // With no active network, or no capabilities for it, this is null, which fails the Wi-Fi
        // test and falls through to the mobile type.
        val capabilities = connectivity.getNetworkCapabilities(connectivity.activeNetwork)
        if (capabilities?.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) == true) return NetworkClass.CLASS_WIFI
        return classOf(mobileNetworkType)
    }

    @JvmStatic
    fun classOf(networkType: Int): NetworkClass = when (networkType) {
        TelephonyManager.NETWORK_TYPE_GPRS, TelephonyManager.NETWORK_TYPE_EDGE, TelephonyManager.NETWORK_TYPE_CDMA,
        TelephonyManager.NETWORK_TYPE_1xRTT, TelephonyManager.NETWORK_TYPE_IDEN, TelephonyManager.NETWORK_TYPE_GSM ->
            NetworkClass.CLASS_2G
        TelephonyManager.NETWORK_TYPE_UMTS, TelephonyManager.NETWORK_TYPE_EVDO_0, TelephonyManager.NETWORK_TYPE_EVDO_A,
        TelephonyManager.NETWORK_TYPE_HSDPA, TelephonyManager.NETWORK_TYPE_HSUPA, TelephonyManager.NETWORK_TYPE_HSPA,
        TelephonyManager.NETWORK_TYPE_EVDO_B, TelephonyManager.NETWORK_TYPE_EHRPD, TelephonyManager.NETWORK_TYPE_HSPAP,
        TelephonyManager.NETWORK_TYPE_TD_SCDMA -> NetworkClass.CLASS_3G
        // IWLAN, cellular service carried over a WLAN, is counted as 4G here.
        TelephonyManager.NETWORK_TYPE_LTE, TelephonyManager.NETWORK_TYPE_IWLAN -> NetworkClass.CLASS_4G
        // Any value not listed, including NETWORK_TYPE_UNKNOWN, maps to CLASS_UNKNOWN.
        TelephonyManager.NETWORK_TYPE_NR -> NetworkClass.CLASS_5G
        else -> NetworkClass.CLASS_UNKNOWN
    }
}
