/*
 * Defines the contract between the device-info screen and its presenter. The view side exposes
 * progress toggles, a load entry and one text setter per shown field; the presenter side exposes a
 * single loadDeviceInfo call.
 */
package com.veldato.coco.views.myDeviceInfo.interfaces

interface MyDeviceInfoContractor {
    /**
     * Each setter receives text that is ready to show.
     */
    interface View {
        fun showProgress()
        fun hideProgress()
        fun loadDeviceInfo()
        fun setOperator(operator: String)
        fun setNetwork(network: String)
        fun setActualTechnology(actualTech: String)
        fun setModelBrand(modelBrand: String)
        fun setSO(sysVersion: String)
        fun setRouterSSID(routerSSID: String)
        fun setWifiIP(wifiIP: String)
    }

    interface Presenter {
        fun loadDeviceInfo()
    }
}
