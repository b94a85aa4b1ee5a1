/*
 * Reports the current cellular signal strength as a string to a callback on every signal-strength
 * update from the telephony system. Each update first asks StrengthCoverageUtils for a value. If
 * that gives null, it reads the dBm of the first cell that the TelephonyManager reports. Any
 * exception leaves an empty string.
 */
package com.veldato.coco.utils

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.telephony.CellInfoLte
import android.telephony.PhoneStateListener
import android.telephony.SignalStrength
import android.telephony.TelephonyManager
import android.util.Log
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

class MyPhoneStateListener(context: Context?, teleManager: TelephonyManager?, responseFunction: (String) -> Unit) : PhoneStateListener() {


    var teleManager : TelephonyManager? = null
    var responseFunc: ((String) -> Unit)? = null
    var mContext: Activity? = null

    /**
     * Request code sent with the location permission request, so the Activity's permission result
     * callback can tell this request apart.
     */
    val REQUEST_CODE_ACCESS_LOCATION = 123


    init {
        this.teleManager = teleManager
        this.responseFunc = responseFunction
        // The context must be an Activity: a null or non-Activity context makes this cast throw
        // when the listener is built.
        mContext = context as Activity
    }

    /* Get the Signal strength from the provider, each time there is an update */
    override fun onSignalStrengthsChanged(signalStrength: SignalStrength) {
        super.onSignalStrengthsChanged(signalStrength)
        responseFunc?.invoke(getStrengthDecibels())
    }

    private fun getStrengthDecibels(): String {
        var decibelios = ""

        // requestPermissions only starts the dialog and returns at once, so the lookup below runs
        // even without the permission; any failure there is caught.
        if (ContextCompat.checkSelfPermission(mContext!!, Manifest.permission.ACCESS_FINE_LOCATION)
            != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(mContext!!, arrayOf(Manifest.permission.ACCESS_FINE_LOCATION),
                REQUEST_CODE_ACCESS_LOCATION)
        }
        try {
            val signalStrength = StrengthCoverageUtils.getSignalStrength(mContext!!)
            if(signalStrength != null)
                return signalStrength
            // Only the first reported cell is read; an empty list or a non-LTE first cell throws
            // and is caught, leaving an empty string. Example: dbm -95 gives "-95".
            val cellInfoLte = teleManager!!.allCellInfo.get(0) as CellInfoLte
            val cellSignalStrengthLte = cellInfoLte.cellSignalStrength
            decibelios = cellSignalStrengthLte.dbm.toString()
            Log.d("CocoLogDebug", "DECIBELIOS: " + cellSignalStrengthLte.dbm)
        } catch (e: Exception) {
            Log.d("CocoLogDebug", "Excepction to get Decibels")
        }
        return decibelios
    }
}
