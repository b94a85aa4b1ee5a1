/*
 * Wraps platform lookups for installed apps and data usage. Label and icon queries through
 * PackageManager fall back to a fixed name or a bundled icon when the package can't be resolved.
 * setDefaultPlan writes a fixed plan into shared preferences, and getAllTxBytesMobile reads the
 * total mobile bytes the device has sent.
 */
package com.veldato.coco.utils

import android.app.usage.NetworkStats
import android.app.usage.NetworkStatsManager
import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.graphics.drawable.Drawable
import android.net.ConnectivityManager
import android.os.RemoteException
import androidx.core.content.ContextCompat
import com.veldato.coco.CocoApp
import com.veldato.coco.R

object AppsUtils {

    fun getAppNameByPackage(mContext: Context, packageName: String): String {
        // Stays as this fallback when the package isn't installed, since NameNotFoundException is
        // swallowed.
        var applicationName = "Desconocido"
        try {
            val packageManager: PackageManager = mContext.packageManager
            val applicationInfo: ApplicationInfo =
                packageManager.getApplicationInfo(packageName, 0)
            applicationName = packageManager.getApplicationLabel(applicationInfo).toString()

        } catch (ignored: PackageManager.NameNotFoundException) {
        }
        return applicationName
    }

    fun getAppIconByPackage(mContext: Context, packageName: String): Drawable? {
        var drawable: Drawable? = null
        try {
            drawable = mContext.packageManager.getApplicationIcon(packageName)
        } catch (e: Exception) {
            // Any lookup failure yields the bundled placeholder icon instead.
            drawable = ContextCompat.getDrawable(mContext, R.drawable.ic_noname)
        }
        return drawable
    }

    /**
     * Marks the plan configured and stores a fixed cycle: day 1, period "30", and start and end
     * billing millis 2678399999 ms apart (31 days less 1 ms). The quota is 5 GB, which is
     * 5368709120 = 5 × 1024³ bytes.
     */
    fun setDefaultPlan (mContext: Context) {
        CocoApp.getInstance().setIsPlanConfigured(mContext, true)
        SharedPreference.save(mContext, Constants.CICLE_DAY, 1)
        SharedPreference.save(mContext, Constants.START_BILLING_DATE, 1619820000000L)
        SharedPreference.save(mContext, Constants.PERIOD_DAYS, "30")
        SharedPreference.save(mContext, Constants.END_BILLING_DATE, 1622498399999L)
        SharedPreference.save(mContext, Constants.DATA_QUANTITY, Constants.DEFAULT_DATA_QUANTITY)
        SharedPreference.save(mContext, Constants.OPERATOR_NAME, "")
        SharedPreference.save(mContext, Constants.DATABASE_VERSION, 1)
    }

    fun getAllTxBytesMobile(context: Context?): Long {
        val networkStatsManager =
            context!!.getSystemService(Context.NETWORK_STATS_SERVICE) as NetworkStatsManager?
        val networkStats: NetworkStats.Bucket =
            try {
                // A null subscriber id and a start of 0 sum every mobile bucket from the epoch to
                // now. A RemoteException returns -1 so callers can tell failure from a real count.
                networkStatsManager!!.querySummaryForDevice(
                    ConnectivityManager.TYPE_MOBILE,
                    null,
                    0,
                    System.currentTimeMillis()
                )
            } catch (e: RemoteException) {
                return -1
            }
        return networkStats.txBytes
    }
}
