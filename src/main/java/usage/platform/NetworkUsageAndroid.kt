/*
 * Reads per-uid mobile and Wi-Fi traffic from the platform NetworkStatsManager for a time range
 * and converts the result into TimeBucket lists. Both queries share one process-wide flag: after a
 * SecurityException, every later query on any instance skips the platform call and returns an
 * empty list. The mobile query first picks the subscriber id to pass, based on API level and
 * phone-state permission. Other failures are logged and also give an empty list, but they leave
 * the flag unset.
 */
package usage.platform

import android.Manifest
import android.annotation.SuppressLint
import android.app.usage.NetworkStats
import android.app.usage.NetworkStatsManager
import android.content.Context
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.os.Build
import android.telephony.SubscriptionManager
import android.telephony.TelephonyManager
import android.util.Log
import androidx.core.app.ActivityCompat
import app.usage.aggregation.bucket.TimeBucket

/**
 * The missing-permission lint check is suppressed; phone-state access is checked in code, and
 * missing usage access shows up as a SecurityException that is caught below.
 */
@SuppressLint("MissingPermission")
class NetworkUsageAndroid(private val context: Context): UsageProvider {
    companion object {
        // Set once a SecurityException shows missing usage access; later queries are skipped.
        private var permissionDenied: Boolean = false

        /**
         * Null stats give an empty list; one Bucket is reused, its values copied each step. The
         * stats are closed once read.
         */
        private fun toBuckets(summaryStats: NetworkStats?): List<TimeBucket> {
            return when {
                summaryStats == null -> emptyList()
                else -> {
                    val result = ArrayList<TimeBucket>()
                    val bucket = NetworkStats.Bucket()

                    while (summaryStats.hasNextBucket()) {
                        summaryStats.getNextBucket(bucket)

                        result.add(TimeBucket(
                            uid = bucket.uid,
                            rxBytes = bucket.rxBytes,
                            txBytes = bucket.txBytes,
                            startTs = bucket.startTimeStamp,
                            endTs = bucket.endTimeStamp
                        ))
                    }
                    summaryStats.close()
                    result
                }
            }
        }
    }

    override fun queryMobile(fromTs: Long, toTs: Long): List<TimeBucket> {
        val subscriberId: String? = when {
            // On Android P and later, no subscriber id is read and null is passed to the query.
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.P -> null

            // Below P, the subscriber id is read only when READ_PHONE_STATE is granted; without
            // that permission the empty string is passed instead.
            ActivityCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED -> {
                val telephonyManager = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
                val simTelephonyManager = when {
                    Build.VERSION.SDK_INT >= Build.VERSION_CODES.N -> {
                        // On N and later, the manager is narrowed to the default data
                        // subscription, so the id belongs to the SIM used for mobile data; older
                        // versions read it from the default manager.
                        telephonyManager.createForSubscriptionId(SubscriptionManager.getDefaultDataSubscriptionId())
                    }
                    else -> telephonyManager
                }
                simTelephonyManager.subscriberId
            }

            else -> ""
        }
        var summaryStats: NetworkStats? = null

        // Once access has been denied, the platform is not queried again, and the null stats
        // become an empty list.
        if (!permissionDenied) {
            try {
                val networkStatsManager =
                    context.getSystemService(Context.NETWORK_STATS_SERVICE) as NetworkStatsManager
                summaryStats = networkStatsManager.queryDetails(
                    ConnectivityManager.TYPE_MOBILE,
                    subscriberId,
                    fromTs,
                    toTs
                )
            } catch (sec: SecurityException) {
                // Sets the companion flag, so every instance of this class stops querying for the
                // rest of the process.
                permissionDenied = true
            } catch (ex: Exception) {
                // Other failures are only logged; summaryStats stays null, so this call returns an
                // empty list, while later calls still try again.
                Log.e("DataUsageAndroid", "get", ex)
            }
        }

        return toBuckets(summaryStats)
    }

    override fun queryWifi(fromTs: Long, toTs: Long): List<TimeBucket> {

        var summaryStats: NetworkStats? = null

        if (!permissionDenied) {
            try {
                val networkStatsManager =
                    context.getSystemService(Context.NETWORK_STATS_SERVICE) as NetworkStatsManager
                // Wi-Fi stats are queried with an empty subscriber id; otherwise the flow matches
                // the mobile query.
                summaryStats = networkStatsManager.queryDetails(
                    ConnectivityManager.TYPE_WIFI,
                    "",
                    fromTs,
                    toTs
                )
            } catch (sec: SecurityException) {
                permissionDenied = true
            } catch (ex: Exception) {
                Log.e("DataUsageAndroid", "get", ex)
            }
        }

        return toBuckets(summaryStats)
    }
}
