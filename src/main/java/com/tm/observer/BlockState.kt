package com.tm.observer

import android.net.ConnectivityManager

/**
 * Blocked while the user restricts background data (Data Saver) for the app.
 */
class BlockState(private val connectivity: ConnectivityManager?) {
    fun isBlocked(): Boolean =
        connectivity?.restrictBackgroundStatus == ConnectivityManager.RESTRICT_BACKGROUND_STATUS_ENABLED
}
