package com.tm.core

import android.content.Context
import android.content.pm.ApplicationInfo
import android.os.Build
import android.os.SystemClock
import java.time.DateTimeException

/**
 * Clock and switches of the core.
 */
object Config {
    private val startTime = System.currentTimeMillis()

    @JvmStatic
    fun currentTimeMillis(): Long = System.currentTimeMillis()

    /**
     * Time kept by the network where the platform has it, else the device clock.
     */
    @JvmStatic
    fun getRadioTime(): Long {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            try {
                return SystemClock.currentNetworkTimeClock().millis()
            } catch (e: DateTimeException) {
                // no network time yet
            }
        }
        return currentTimeMillis()
    }

    /**
     * When the core was loaded.
     */
    @JvmStatic
    fun startTime(): Long = startTime

    /**
     * Pre-production switch: on for debuggable builds of the host app.
     */
    @JvmStatic
    fun isEnabled(context: Context): Boolean =
        context.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0
}
