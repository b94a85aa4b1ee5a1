package com.ixvoza.netperform.data

import com.tm.monitoring.TMCoreMediator
import com.tm.util.OptInOutMonitor

/**
 * Public data API of the core.
 */
class NetPerformData private constructor() {

    enum class RadioAccessTechnology { MOBILE_AND_WIFI, MOBILE_ONLY, WIFI_ONLY }

    /**
     * Data is collected, so may be read, while the core runs opted in.
     */
    fun isDataAvailable(): Boolean = TMCoreMediator.getStartedInstance() != null && OptInOutMonitor.isOptedIn()

    companion object {
        private val instance = NetPerformData()

        @JvmStatic
        fun getInstance(): NetPerformData = instance
    }
}
