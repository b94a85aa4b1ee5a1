package com.tm.monitoring

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager

/**
 * The runtime permissions the core's monitors rely on.
 */
class PermissionModule(private val context: Context) {

    private fun granted(permission: String) =
        context.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED

    /**
     * Phone state and location, which the cell and traffic monitors read.
     */
    fun hasPermissions(): Boolean = granted(Manifest.permission.READ_PHONE_STATE) && isLocationAllowed()

    fun isLocationAllowed(): Boolean =
        granted(Manifest.permission.ACCESS_FINE_LOCATION) || granted(Manifest.permission.ACCESS_COARSE_LOCATION)

    fun isGpsStatusAllowed(): Boolean = granted(Manifest.permission.ACCESS_FINE_LOCATION)
}
