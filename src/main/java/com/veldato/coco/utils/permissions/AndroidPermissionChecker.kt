package com.veldato.coco.utils.permissions

import android.app.Application
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat

/**
 * Implementación de permission checker para Android
 */
class AndroidPermissionChecker(private val application: Application) :
    PermissionChecker {

    /**
     * Granted only when the platform reports PERMISSION_GRANTED for the mapped Android id; any
     * other result counts as denied.
     */
    override fun check(permission: PermissionChecker.Permission): Boolean {
        return ContextCompat.checkSelfPermission(application, permission.toAndroidId()) ==
                PackageManager.PERMISSION_GRANTED
    }
}
