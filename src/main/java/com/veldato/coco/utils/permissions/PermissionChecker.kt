package com.veldato.coco.utils.permissions

/**
 * Capa de abstracción sobre los permisos de Android.
 */
interface PermissionChecker {
    /**
     * Permiso de Android.
     */
    enum class Permission {
        /**
         * Each value needs a branch in toAndroidId, which maps it to a platform permission string.
         */
        COARSE_LOCATION,
        READ_PHONE_STATE,
        ACCESS_BACKGROUND_LOCATION
    }

    /**
     * Comprueba si un permiso está concedido.
     *
     * @param permission permiso a comprobar
     *
     * @return @code{true} si está concedido, @code{false} en caso contrario
     */
    fun check(permission: Permission): Boolean
}
