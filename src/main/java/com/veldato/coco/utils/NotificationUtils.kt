/*
 * Fetches total mobile and Wi-Fi usage in a background coroutine and, on success, refreshes the
 * status notification with the byte totals. Errors are only logged.
 */
package com.veldato.coco.utils

import android.content.Context
import android.util.Log
import com.ixvoza.netperformx.NetPerformDataX
import com.ixvoza.netperformx.data.ErrorResponse
import com.ixvoza.netperformx.data.Success
import com.ixvoza.netperformx.time.TimeSpans
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

object NotificationUtils {

    internal lateinit var netPerformDataX: NetPerformDataX

    fun updateNotifyConsumptionData(mContext: Context) {
        // Recreated on every call, replacing the shared instance.
        netPerformDataX = NetPerformDataX(mContext)
        // GlobalScope is not tied to any lifecycle and runs on the default dispatcher, so the
        // fetch continues after the caller returns.
        GlobalScope.launch {
            when(val response =
                netPerformDataX.getTotalDataUsage(TimeSpans.lastNDays(DateRangeUtils.getDaysToStartActualCycle(mContext)))) {
                is Success -> {
                    // A fresh instance works here because updateNotification builds its own
                    // builder.
                    val notification = Notification()
                    notification.updateNotification(
                        mContext, response.get().mobileUsage.totalBytes, response.get().wifiUsage.totalBytes)
                }
                is ErrorResponse -> {
                    Log.d("CocoLogDebug", "as: " + response)
                }

            }
        }
    }
}
