package com.tm.util

import android.util.Log

/**
 * Debug log of the SDK, tagged with the simple name of the class that writes it.
 */
object Logger {
    @JvmStatic
    fun log(source: Class<*>, message: String) {
        Log.d(source.simpleName, message)
    }
}
