/*
 * Classifies the phone's data connection into a 2G/3G/4G/5G/WIFI category and turns a signal level
 * in dBm into a color resource, a 0–100 percentage or a localized label. getNetworkClass supplies
 * the category and getSignalStrength supplies the dBm string, which callers pass to the quality
 * functions. The three quality functions each pick a band from the category, then a sub-band from
 * the dBm value. Color and label use their own thresholds for 3G, while the percentage reuses the
 * 2G thresholds for 3G. A dBm value outside every band falls through to a neutral color, 0 or the
 * "no data" text.
 */
package com.veldato.coco.utils

import android.app.Application
import android.content.Context
import android.telephony.CellInfo
import android.telephony.CellInfoCdma
import android.telephony.CellInfoGsm
import android.telephony.CellInfoLte
import android.telephony.CellInfoWcdma
import android.telephony.CellSignalStrengthCdma
import android.telephony.CellSignalStrengthGsm
import android.telephony.CellSignalStrengthLte
import android.telephony.CellSignalStrengthWcdma
import android.telephony.TelephonyManager
import android.telephony.TelephonyManager.NETWORK_TYPE_1xRTT
import android.telephony.TelephonyManager.NETWORK_TYPE_CDMA
import android.telephony.TelephonyManager.NETWORK_TYPE_EDGE
import android.telephony.TelephonyManager.NETWORK_TYPE_EHRPD
import android.telephony.TelephonyManager.NETWORK_TYPE_EVDO_0
import android.telephony.TelephonyManager.NETWORK_TYPE_EVDO_A
import android.telephony.TelephonyManager.NETWORK_TYPE_EVDO_B
import android.telephony.TelephonyManager.NETWORK_TYPE_GPRS
import android.telephony.TelephonyManager.NETWORK_TYPE_HSDPA
import android.telephony.TelephonyManager.NETWORK_TYPE_HSPA
import android.telephony.TelephonyManager.NETWORK_TYPE_HSPAP
import android.telephony.TelephonyManager.NETWORK_TYPE_HSUPA
import android.telephony.TelephonyManager.NETWORK_TYPE_IDEN
import android.telephony.TelephonyManager.NETWORK_TYPE_IWLAN
import android.telephony.TelephonyManager.NETWORK_TYPE_LTE
import android.telephony.TelephonyManager.NETWORK_TYPE_NR
import android.telephony.TelephonyManager.NETWORK_TYPE_UMTS

import com.veldato.coco.CocoApp
import com.veldato.coco.R
import com.veldato.coco.utils.Constants.CONNECTION_TYPE
import com.veldato.coco.utils.permissions.PermissionUtils

class StrengthCoverageUtils {

    companion object {
        /**
         * Companion-level state shared by all callers; each permitted call to getNetworkClass
         * overwrites it with the latest data network type.
         */
        private var networkType = NETWORK_TYPE_LTE

        fun getNetworkClass(context: Context, app: Application): CONNECTION_TYPE {
            // Without the phone permission the telephony service is not queried at all and UNKNOWN
            // is returned.
            return if (PermissionUtils.checkPermissionPhoneGranted(app)) {
                val mTelephonyManager: TelephonyManager =
                    context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
                networkType = mTelephonyManager.dataNetworkType
                when (networkType) {
                    NETWORK_TYPE_GPRS, NETWORK_TYPE_EDGE, NETWORK_TYPE_CDMA, NETWORK_TYPE_1xRTT, NETWORK_TYPE_IDEN -> CONNECTION_TYPE.CONNECTION_2G
                    NETWORK_TYPE_UMTS, NETWORK_TYPE_EVDO_0, NETWORK_TYPE_EVDO_A, NETWORK_TYPE_HSDPA, NETWORK_TYPE_HSUPA, NETWORK_TYPE_HSPA, NETWORK_TYPE_EVDO_B, NETWORK_TYPE_EHRPD, NETWORK_TYPE_HSPAP -> CONNECTION_TYPE.CONNECTION_3G
                    NETWORK_TYPE_LTE, NETWORK_TYPE_IWLAN -> CONNECTION_TYPE.CONNECTION_4G
                    NETWORK_TYPE_NR -> return CONNECTION_TYPE.CONNECTION_5G
                    else -> CONNECTION_TYPE.WIFI
                }
            } else {
                CONNECTION_TYPE.UNKNOWN
            }
        }

        /**
         * Returns a color resource id. Example: 4G at -100 dBm fails the first band (-44..-94),
         * matches -95..-104 and yields bar_quality_good.
         */
        fun getNetworkQualityColor(connectionType: CONNECTION_TYPE, decibels: Int): Int{
            when (connectionType){
                // 5G shares the 4G thresholds; values above -44 or below -140 match no band and
                // reach the final fallback.
                CONNECTION_TYPE.CONNECTION_5G, CONNECTION_TYPE.CONNECTION_4G -> {
                    when {
                        decibels <= -44 && decibels >= -94 -> {
                            return R.color.bar_quality_excellent
                        }
                        decibels <= -95 && decibels >= -104 -> {
                            return R.color.bar_quality_good
                        }
                        decibels <= -105 && decibels >= -114 -> {
                            return R.color.bar_quality_bad
                        }
                        decibels <= -115 && decibels >= -140 -> {
                            return R.color.bar_quality_low
                        }
                    }
                }
                // 3G uses its own thresholds here, which differ from the percentage function.
                CONNECTION_TYPE.CONNECTION_3G -> {
                    when {
                        decibels <= -24 && decibels >= -84 -> {
                            return R.color.bar_quality_excellent
                        }
                        decibels <= -85 && decibels >= -94 -> {
                            return R.color.bar_quality_good
                        }
                        decibels <= -95 && decibels >= -114 -> {
                            return R.color.bar_quality_bad
                        }
                        decibels <= -115 && decibels >= -121 -> {
                            return R.color.bar_quality_low
                        }
                    }
                }
                CONNECTION_TYPE.CONNECTION_2G -> {
                    when {
                        decibels <= -50 && decibels >= -70 -> {
                            return R.color.bar_quality_excellent
                        }
                        decibels <= -71 && decibels >= -90 -> {
                            return R.color.bar_quality_good
                        }
                        decibels <= -91 && decibels >= -100 -> {
                            return R.color.bar_quality_bad
                        }
                        decibels <= -101 && decibels >= -121 -> {
                            return R.color.bar_quality_low
                        }
                    }
                }
                else -> {
                    return R.color.text_color_dark_alpha
                }
            }
            // Reached when the dBm value lies outside every band of its connection type, or in a
            // gap between integer ranges.
            return R.color.text_color_dark_alpha
        }

        /**
         * Maps dBm to 0–100 by giving each of four bands a quarter: the band's base (300, 200, 100
         * or 0) plus its 0–100 position, divided by 4. Example: 4G at -70 dBm gives section
         * percent (94-70)/50*100 = 48, so (300+48)/4 = 87.
         */
        fun getNetworkQualityPercent(connectionType: CONNECTION_TYPE, decibels: Int): Float {
            when (connectionType) {
                CONNECTION_TYPE.CONNECTION_5G, CONNECTION_TYPE.CONNECTION_4G -> {
                    when {
                        decibels <= -44 && decibels >= -94 -> {
                            return (300 + getRealSectionPercent(-44, -94, decibels)) / 4
                        }
                        decibels <= -95 && decibels >= -104 -> {
                            return (200 + getRealSectionPercent(-95, -104, decibels)) / 4
                        }
                        decibels <= -105 && decibels >= -114 -> {
                            return (100 + getRealSectionPercent(-105, -114, decibels)) / 4
                        }
                        decibels <= -115 && decibels >= -140 -> {
                            return getRealSectionPercent(-115, -140, decibels) / 4
                        }
                    }
                }
                // 3G is scored with the 2G thresholds here, unlike in the color and label
                // functions.
                CONNECTION_TYPE.CONNECTION_3G, CONNECTION_TYPE.CONNECTION_2G -> {
                    when {
                        decibels <= -50 && decibels >= -70 -> {
                            return (300 + getRealSectionPercent(-50, -70, decibels)) / 4
                        }
                        decibels <= -71 && decibels >= -90 -> {
                            return (200 + getRealSectionPercent(-71, -90, decibels)) / 4
                        }
                        decibels <= -91 && decibels >= -100 -> {
                            return (100 + getRealSectionPercent(-91, -100, decibels)) / 4
                        }
                        decibels <= -101 && decibels >= -120 -> {
                            return getRealSectionPercent(-101, -121, decibels) / 4
                        }
                    }
                }
                else -> {
                    return 0f
                }
            }
            return 0f
        }

        /**
         * Position of decibels inside a band as a percentage, measured from the weaker end. It
         * works on absolute values, so both bounds are expected to be negative with maxDbmValue
         * the weaker one. Example: bounds -95 and -104 with -98 dBm give (104-98)/9*100 ≈ 66.7.
         */
        private fun getRealSectionPercent(minDbmValue: Int, maxDbmValue: Int, decibels: Int): Float {
            val realDbmValues: Float =
                (Math.abs(maxDbmValue) - Math.abs(minDbmValue)).toFloat()
            return ((Math.abs(maxDbmValue) - Math.abs(decibels)).toFloat() / realDbmValues) * 100
        }
        
        /**
         * Same band structure as the color function, but it returns localized text from the
         * application instance, so CocoApp.instance must already be set.
         */
        fun getNetworkQualityName(connectionType: CONNECTION_TYPE, decibels: Int): String {
            when (connectionType) {
                CONNECTION_TYPE.CONNECTION_5G, CONNECTION_TYPE.CONNECTION_4G -> {
                    when {
                        decibels <= -44 && decibels >= -94 -> {
                            return CocoApp.instance.getString(R.string.main_activity_excellent)
                        }
                        decibels <= -95 && decibels >= -104 -> {
                            return CocoApp.instance.getString(R.string.main_activity_good)
                        }
                        decibels <= -105 && decibels >= -114 -> {
                            return CocoApp.instance.getString(R.string.main_activity_bad)
                        }
                        decibels <= -115 && decibels >= -140 -> {
                            return CocoApp.instance.getString(R.string.main_activity_low)
                        }
                    }
                }
                CONNECTION_TYPE.CONNECTION_3G -> {
                    when {
                        decibels <= -24 && decibels >= -84 -> {
                            return CocoApp.instance.getString(R.string.main_activity_excellent)
                        }
                        decibels <= -85 && decibels >= -94 -> {
                            return CocoApp.instance.getString(R.string.main_activity_good)
                        }
                        decibels <= -95 && decibels >= -114 -> {
                            return CocoApp.instance.getString(R.string.main_activity_bad)
                        }
                        decibels <= -115 && decibels >= -121 -> {
                            return CocoApp.instance.getString(R.string.main_activity_low)
                        }
                    }
                }
                CONNECTION_TYPE.CONNECTION_2G -> {
                    when {
                        decibels <= -50 && decibels >= -70 -> {
                            return CocoApp.instance.getString(R.string.main_activity_excellent)
                        }
                        decibels <= -71 && decibels >= -90 -> {
                            return CocoApp.instance.getString(R.string.main_activity_good)
                        }
                        decibels <= -91 && decibels >= -100 -> {
                            return CocoApp.instance.getString(R.string.main_activity_bad)
                        }
                        decibels <= -101 && decibels >= -121 -> {
                            return CocoApp.instance.getString(R.string.main_activity_low)
                        }
                    }
                }
                // For WIFI the value is read as an RSSI-style dBm: -40 or above is excellent, and
                // anything below -100 falls through to "no data".
                CONNECTION_TYPE.WIFI -> {
                    when {
                        decibels >= -40 -> {
                            return CocoApp.instance.getString(R.string.main_activity_excellent)
                        }
                        decibels in -75..-41 -> {
                            return CocoApp.instance.getString(R.string.main_activity_good)
                        }
                        decibels in -85..-76 -> {
                            return CocoApp.instance.getString(R.string.main_activity_bad)
                        }
                        decibels in -100..-86 -> {
                            return CocoApp.instance.getString(R.string.main_activity_low)
                        }
                    }
                }
                else -> {
                    return CocoApp.instance.getString(R.string.main_activity_no_data)
                }
            }
            return CocoApp.instance.getString(R.string.main_activity_no_data)
        }

        /**
         * Reading allCellInfo requires location permission; without it the platform throws
         * SecurityException, which is declared and not caught here. Returns "0" when no cell is
         * reported or the last cell is none of the four handled types.
         */
        @Throws(SecurityException::class)
        fun getSignalStrength(context: Context): String {
            val tm = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
            var dbm: Int = 0
            val cellInfos: List<CellInfo?>? = tm.allCellInfo
            if (cellInfos != null && cellInfos.isNotEmpty()) {
                // only the last reported cell is taken into account
                val i = cellInfos.indices.last
                if (cellInfos[i] is CellInfoWcdma) {
                    val cellInfoWcdma: CellInfoWcdma = cellInfos[i] as CellInfoWcdma
                    val cellSignalStrengthWcdma: CellSignalStrengthWcdma =
                        cellInfoWcdma.cellSignalStrength
                    // WCDMA strength is parsed from the object's text: the regex removes
                    // everything up to "ss=" and everything from " ber=" on, leaving the number.
                    // If the text has another layout, toInt throws NumberFormatException.
                    dbm = cellSignalStrengthWcdma.toString().replace(Regex(".*ss=| ber=.*"), "")
                        .toInt()
                    // Readings above -25 are capped at -25.
                    if (dbm > -25) {
                        dbm = -25
                    }
                } else if (cellInfos[i] is CellInfoLte) { //if 4G network is connected
                    val cellInfoLte = cellInfos[i] as CellInfoLte
                    val cellSignalStrengthLte: CellSignalStrengthLte =
                        cellInfoLte.cellSignalStrength
                    dbm = cellSignalStrengthLte.dbm
                    // Capping at -44 keeps LTE readings at or below the top of the 4G excellent
                    // band used by the quality functions.
                    if (dbm > -44) {
                        dbm = -44
                    }
                } else if (cellInfos[i] is CellInfoCdma) {
                    val cellInfoCdma = cellInfos[i] as CellInfoCdma
                    val cellSignalStrengthCdma: CellSignalStrengthCdma =
                        cellInfoCdma.cellSignalStrength
                    // CDMA and GSM values are passed through without capping.
                    dbm = cellSignalStrengthCdma.dbm
                } else if (cellInfos[i] is CellInfoGsm) { //if 2G network is connected
                    val cellInfoGsm = cellInfos[i] as CellInfoGsm
                    val cellSignalStrengthGsm: CellSignalStrengthGsm =
                        cellInfoGsm.cellSignalStrength
                    dbm = cellSignalStrengthGsm.dbm
                }
            }
            return dbm.toString()
        }
    }
}
