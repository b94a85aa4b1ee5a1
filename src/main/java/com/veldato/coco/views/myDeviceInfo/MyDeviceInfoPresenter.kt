/*
 * Collects the device model, OS version, SIM operator details and current network technology, and
 * hands each value to the view through its own setter. When Wi-Fi is associated, it also passes
 * the SSID and IPv4 address. loadDeviceInfo runs every step synchronously in a fixed order, so the
 * view's fields must be ready before it is called.
 */
package com.veldato.coco.views.myDeviceInfo

import android.app.Activity
import android.content.Context
import android.net.wifi.SupplicantState
import android.net.wifi.WifiManager
import android.os.Build
import android.telephony.TelephonyManager

import com.veldato.coco.utils.Constants
import com.veldato.coco.utils.StrengthCoverageUtils
import com.veldato.coco.utils.Utils
import com.veldato.coco.views.myDeviceInfo.interfaces.MyDeviceInfoContractor

import java.util.Locale

class MyDeviceInfoPresenter(private val mContext: Context, private val view: MyDeviceInfoContractor.View) : MyDeviceInfoContractor.Presenter {
    val teleManager : TelephonyManager = mContext.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager

    override fun loadDeviceInfo() {
        setModelBrand()
        setSO()
        setOperator()
        setNetwork()
        setActualTechnology()
        setWifiData()
    }

    private fun getConnectionType(): Constants.DATA_TYPE {
        val wifiManager = mContext.getSystemService(Context.WIFI_SERVICE) as WifiManager

        val isOnWiFi: Boolean = if(wifiManager.isWifiEnabled) {
            val wifiInfo = wifiManager.connectionInfo
            if(wifiInfo.networkId == -1) {
                false // Not connected to an access point
            } else {
                true // Connected to an access point
            }
        }else {
            false // Wi-Fi adapter is OFF
        }

        return if(isOnWiFi) {
            Constants.DATA_TYPE.WIFI
        }else {
            Constants.DATA_TYPE.MOBILE
        }
    }
    private fun setOperator() {
        // simOperatorName here and simOperator below are asserted non-null, so a null from the
        // TelephonyManager throws and stops the remaining loadDeviceInfo steps.
        view.setOperator(teleManager.simOperatorName!!)
    }

    private fun setNetwork() {
        view.setNetwork(teleManager.simOperator!!)
    }

    private fun setActualTechnology() {
        // The context is cast to Activity to reach its Application; a context that is not an
        // Activity throws ClassCastException.
        view.setActualTechnology(StrengthCoverageUtils.getNetworkClass(mContext, (mContext as Activity).application!!).type)
    }

    private fun setModelBrand() {
        view.setModelBrand(Utils.getDeviceName()!!)
    }

    private fun setSO() {
        // Puts the release name and the API level on two lines, with the level in parentheses and
        // no space after API.
        view.setSO("Android ${Build.VERSION.RELEASE}\n(API${Build.VERSION.SDK_INT})")
    }

    private fun setWifiData() {
        val wifiManager = mContext.getSystemService(Context.WIFI_SERVICE) as WifiManager
        val wifiInfo = wifiManager.connectionInfo
        // SSID and IP are set only once the supplicant has completed association; otherwise both
        // fields keep whatever the layout already shows.
        if (wifiInfo.supplicantState == SupplicantState.COMPLETED) {
            view.setRouterSSID(wifiInfo.ssid.replace("\"", ""))
            // For example, an ipAddress of 0x0101A8C0 gives the bytes C0, A8, 01, 01 from low to
            // high, which are formatted as 192.168.1.1.
            val ip: Int = wifiManager.dhcpInfo.ipAddress
            // The DHCP address is stored little-endian
            view.setWifiIP(String.format(
                Locale.getDefault(),
                "%d.%d.%d.%d",
                (ip and 0xff),
                (ip shr 8 and 0xff),
                (ip shr 16 and 0xff),
                (ip shr 24 and 0xff)
            ))
        }
    }
}
