/*
 * Declares a single permission check, which PermissionRequestGrouped implements by requesting
 * permissions.
 */
package com.veldato.coco.views.permissionRequestGrouped

interface PermissionRequestContractor {

    /**
     * Check permission
     *
     */
    fun checkPermission()
}
