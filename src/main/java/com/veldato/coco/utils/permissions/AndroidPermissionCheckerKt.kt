@file:JvmName("AndroidPermissionCheckerKt")

package com.veldato.coco.utils.permissions

import android.Manifest
import android.os.Build

/**
 * Convertir permisos en identificadores de Android
 */
internal fun PermissionChecker.Permission.toAndroidId(): String {
    // This when is exhaustive, so a new Permission value will not compile until it is mapped here.
    return when (this) {
        PermissionChecker.Permission.COARSE_LOCATION ->
            Manifest.permission.ACCESS_COARSE_LOCATION
        PermissionChecker.Permission.READ_PHONE_STATE ->
            Manifest.permission.READ_PHONE_STATE
        PermissionChecker.Permission.ACCESS_BACKGROUND_LOCATION -> {
            // Before Android 10 background location is not a separate permission, so the coarse
            // location grant is checked instead.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                Manifest.permission.ACCESS_COARSE_LOCATION
            } else {
                Manifest.permission.ACCESS_BACKGROUND_LOCATION
            }
        }
    }
}
