package com.tm.core

import android.telephony.TelephonyManager
import com.tm.cell.CellLocation
import com.tm.monitoring.TMCoreMediator
import com.tm.roaming.RoamingChecker
import com.tm.runtime.RuntimeEnvironment
import com.tm.runtime.api.ServiceStateApi

/**
 * The home and serving networks and the roaming state.
 */
object CellIdentityHelper {
    private val roamingChecker = RoamingChecker()

    /**
     * The SIM's network.
     */
    @JvmStatic
    fun getHomeNetwork(service: ServiceStateApi): CellLocation =
        CellLocation.fromOperatorNumeric(TMCoreMediator.getContext().getSystemService(TelephonyManager::class.java)?.simOperator)

    /**
     * The network serving the given service state.
     */
    @JvmStatic
    fun getCurrentNetwork(service: ServiceStateApi): CellLocation = service.roCellLocation.networkOperatorInfo

    /**
     * The data subscription's network reports roaming.
     */
    @JvmStatic
    fun isDataRoaming(): Boolean = RuntimeEnvironment.getDataServiceState()?.isRoaming() == true

    /**
     * The roaming checker's verdict; fallback while it is unknown.
     */
    @JvmStatic
    fun isRoaming(fallback: Boolean): Boolean = when (roamingChecker.roamingState) {
        RoamingChecker.RoamingState.ROAMING -> true
        RoamingChecker.RoamingState.NON_ROAMING -> false
        else -> fallback
    }
}
