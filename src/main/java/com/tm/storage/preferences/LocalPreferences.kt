package com.tm.storage.preferences

import android.content.Context
import android.content.SharedPreferences

/**
 * The core's own stored values. Reads before init give the unset values.
 */
object LocalPreferences {
    private const val FILE = "netperform_core"
    private const val OPT_IN_STATE = "opt_in_state"
    private const val OPT_IN_TIME = "opt_in_time"
    private const val LAST_SERVICE_TRACE_TIME = "last_service_trace_time"
    private const val APP_VERSION = "app_version"

    private var prefs: SharedPreferences? = null

    @JvmStatic
    fun init(context: Context) {
        prefs = context.getSharedPreferences(FILE, Context.MODE_PRIVATE)
    }

    /**
     * Stored code 1 reads as true, any other stored code as false, nothing stored as null.
     */
    @JvmStatic
    fun getOptInState(): Boolean? =
        prefs?.takeIf { it.contains(OPT_IN_STATE) }?.let { it.getInt(OPT_IN_STATE, 0) == 1 }

    @JvmStatic
    fun setOptInState(code: Int) {
        prefs?.edit()?.putInt(OPT_IN_STATE, code)?.apply()
    }

    @JvmStatic
    fun getOptInTime(): Long = prefs?.getLong(OPT_IN_TIME, -1L) ?: -1L

    @JvmStatic
    fun setOptInTime(time: Long) {
        prefs?.edit()?.putLong(OPT_IN_TIME, time)?.apply()
    }

    @JvmStatic
    fun getLastServiceTraceTime(): Long = prefs?.getLong(LAST_SERVICE_TRACE_TIME, -1L) ?: -1L

    @JvmStatic
    fun setLastServiceTraceTime(time: Long) {
        prefs?.edit()?.putLong(LAST_SERVICE_TRACE_TIME, time)?.apply()
    }

    /**
     * -1 when no app version was stored yet.
     */
    @JvmStatic
    fun getAppVersion(): Int = prefs?.getInt(APP_VERSION, -1) ?: -1

    @JvmStatic
    fun setAppVersion(version: Int) {
        prefs?.edit()?.putInt(APP_VERSION, version)?.apply()
    }
}
