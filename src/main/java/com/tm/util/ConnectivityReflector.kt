package com.tm.util

import android.net.ConnectivityManager

/**
 * Holds a connectivity manager together with the class its hidden members are looked up on.
 */
class ConnectivityReflector(val connectivityManager: ConnectivityManager, val networkClass: Class<*>)
