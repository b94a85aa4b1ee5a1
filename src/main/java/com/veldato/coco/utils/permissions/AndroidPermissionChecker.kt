/*
 * Adapts the app's Permission enum to Android runtime checks: check turns a Permission into a
 * manifest permission string and asks ContextCompat whether the application context holds it.
 */
package com.veldato.coco.utils.permissions

import android.Manifest
import android.app.Application
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.content.ContextCompat

/**
 * Implementación de permission checker para Android
 */
class AndroidPermissionChecker(private val application: Application) :
    PermissionChecker {

    override fun check(permission: PermissionChecker.Permission): Boolean {
        return ContextCompat.checkSelfPermission(application, permission.toAndroidId()) ==
                PackageManager.PERMISSION_GRANTED
    }
}

/**
 * Convertir permisos en identificadores de Android
 */
internal fun PermissionChecker.Permission.toAndroidId(): String {
    return when (this) {
        PermissionChecker.Permission.COARSE_LOCATION ->
            Manifest.permission.ACCESS_COARSE_LOCATION
        PermissionChecker.Permission.READ_PHONE_STATE ->
            Manifest.permission.READ_PHONE_STATE
        PermissionChecker.Permission.ACCESS_BACKGROUND_LOCATION -> {
            // Background location is a separate permission only from API 29 (Q); below that,
            // coarse location is checked instead, so a granted coarse permission counts as
            // background access there.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                Manifest.permission.ACCESS_COARSE_LOCATION
            } else {
                Manifest.permission.ACCESS_BACKGROUND_LOCATION
            }
        }
    }
}
