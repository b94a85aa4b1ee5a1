/*
 * Declares the contract between the Wi-Fi signal view, which shows progress, a title and a dBm
 * reading, and its presenter.
 */
package com.veldato.coco.views.main.wifiData.interfaces

import com.veldato.coco.views.myDeviceInfo.WifiData

interface WifiDataContractor {
    interface View {
        fun showProgress()
        fun hideProgress()
        fun setTitle(title: String)
        fun loadWifiData(wifiDbm: Long)
        fun closeInfo()
    }

    interface Presenter {
        fun loadWifiData(wifiData: WifiData)
    }
}
