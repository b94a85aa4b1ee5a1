/*
 * On each broadcast, reads the connection type and, when location is on, the cellular signal
 * strength. It stores one or two samples through ConnectivityDatabaseOperation and then refreshes
 * the consumption notification. addData maps the type string to a numeric code, and for Wi-Fi
 * samples it replaces the cell strength with the Wi-Fi signal. mContext is set at the start of
 * onReceive and read by addData, so addData works only after onReceive has run.
 */
package com.veldato.coco.controlers.common.services

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.util.Log

import com.veldato.coco.controlers.common.database.connectivity.ConnectivityDatabaseOperation
import com.veldato.coco.utils.Constants
import com.veldato.coco.utils.LocationUtils
import com.veldato.coco.utils.NetworkUtil
import com.veldato.coco.utils.NotificationUtils
import com.veldato.coco.utils.SharedPreference
import com.veldato.coco.utils.StrengthCoverageUtils

class NetworkReceiver : BroadcastReceiver() {

    var mContext:Context? = null

    override fun onReceive(context: Context, intent: Intent) {
        mContext = context
        var connectionType: String
        // Defaults to "0" so that a sample is still stored when location is off or the strength
        // lookup throws.
        var signalStrength: String? = "0"
        // A null status falls back to the no-connection label. That label matches no case in
        // addData, so it is stored with type 0.
        if (NetworkUtil.getConnectivityStatusString(context).also { connectionType = it.toString() } == null){
            connectionType = "No hay conexión a internet"
        }
        try {
            if (LocationUtils.isLocationEnabled(mContext!!)!!)signalStrength = StrengthCoverageUtils.getSignalStrength(mContext!!)
        }catch (e:Exception){
            signalStrength = "0"
        }
        try {
            // While the launch counter is at most 1, a Wi-Fi broadcast also stores a 4G sample
            // with the same cell strength. On the first launch this writes one row of type 1 and
            // one of type 4.
            if ((connectionType == Constants.CONNECTION_TYPE.WIFI.type)&&
                (SharedPreference.getValueInt(mContext!!, "com.veldato.coco.LAUNCHES") <= 1)){
                addData(connectionType,signalStrength!!)
                addData(Constants.CONNECTION_TYPE.CONNECTION_4G.type ,signalStrength)
            }else addData(connectionType,signalStrength!!)
        }catch (e:RuntimeException){
            // Any RuntimeException, including a failed toInt on the strength, is logged here, and
            // the notification update below still runs.
            Log.d("CocoLogDebug","Es un móvil sin SIM")
        }
        NotificationUtils.updateNotifyConsumptionData(context)
    }

    private fun addData(status:String, strength:String){
        // Stays 0 for any status that is not listed.
        var typeInt = 0
        var sign = strength
        when (status) {
            Constants.CONNECTION_TYPE.WIFI.type -> {
                typeInt = 1
                sign = NetworkUtil.getWifiSignal(mContext!!).toString()
            }
            Constants.CONNECTION_TYPE.CONNECTION_5G.type -> {
                typeInt = 5
            }
            Constants.CONNECTION_TYPE.CONNECTION_4G.type -> {
                typeInt = 4
            }
            Constants.CONNECTION_TYPE.CONNECTION_3G.type -> {
                typeInt = 3
            }
            Constants.CONNECTION_TYPE.CONNECTION_2G.type -> {
                typeInt = 2
            }
        }
        // sign must parse as an integer, otherwise toInt throws NumberFormatException, which
        // onReceive catches.
        ConnectivityDatabaseOperation().tryInsert(typeInt, sign.toInt())
    }

}
