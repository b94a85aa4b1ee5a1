/*
 * Groups permission helpers: arrays of manifest permission strings chosen by API level, a dialog
 * that explains a permission and then calls back into PermissionRequestGrouped, and boolean grant
 * checks. Location and phone checks go through AndroidPermissionChecker. Usage-stats access is
 * read from AppOpsManager instead, because it is granted in system settings rather than through a
 * runtime request.
 */
package com.veldato.coco.utils.permissions

import android.Manifest
import android.app.AppOpsManager
import android.app.Application
import android.app.Dialog
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Process
import android.view.View
import android.view.ViewGroup
import com.veldato.coco.R
import com.veldato.coco.views.customViews.ButtonFont
import com.veldato.coco.views.customViews.CustomTextView
import com.veldato.coco.views.permissionRequestGrouped.PermissionRequestGrouped

object PermissionUtils {

    /**
     * Background location is listed only on API 29 and up, where it is its own permission, so this
     * array has five entries there and four on older devices.
     */
    val PERMISSION_LIST = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q)
        arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_BACKGROUND_LOCATION, Manifest.permission.READ_PHONE_STATE, Manifest.permission.PACKAGE_USAGE_STATS)
    else
        arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.READ_PHONE_STATE, Manifest.permission.PACKAGE_USAGE_STATS)

    val PERMISSION_LIST_LOCATION = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q)
        arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_BACKGROUND_LOCATION)
    else
        arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)

    val PERMISSION_LIST_LOCATION_PHONE = arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.READ_PHONE_STATE)

    val PERMISSION_LIST_PHONE = arrayOf(Manifest.permission.READ_PHONE_STATE)

    /**
     * Builds a full-screen dialog with a transparent background from permission_dialog and fills
     * in title and description. The accept button dismisses the dialog before calling
     * activity.checkPermission, so the explanation is closed before control goes back to the
     * activity.
     */
    fun showPermissionAlertDialogBox(activity: PermissionRequestGrouped, title: String, description: String)
    {
        val mDialog = Dialog(activity)
        mDialog.setContentView(R.layout.permission_dialog)
        // The window can be null, so both window changes are made only inside this check.
        if (mDialog.window != null) {
            mDialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            mDialog.window!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT )
        }
        mDialog.findViewById<CustomTextView>(R.id.headerTitle).text = title
        mDialog.findViewById<CustomTextView>(R.id.txtPermissionDesc).text =description
        mDialog.findViewById<ButtonFont>(com.veldato.R.id.btnAcceptPermissions).setOnClickListener(View.OnClickListener {
            mDialog.dismiss()
            activity.checkPermission()
        })
        mDialog.show()
    }


    /**
     * True only when both coarse location and phone state are granted; fine and background
     * location are not consulted. Each check creates its own AndroidPermissionChecker, so no state
     * is shared between calls.
     */
    fun checkPermissionsGranted(application: Application) =
        AndroidPermissionChecker(application).check(PermissionChecker.Permission.COARSE_LOCATION) &&
                (AndroidPermissionChecker(application).check(PermissionChecker.Permission.READ_PHONE_STATE))


    fun checkPermissionLocationGranted(application: Application) =
        (AndroidPermissionChecker(application).check(PermissionChecker.Permission.COARSE_LOCATION))

    fun checkPermissionPhoneGranted(application: Application) =
        (AndroidPermissionChecker(application).check(PermissionChecker.Permission.READ_PHONE_STATE))

    fun checkPermissionUsageGranted(application: Application) =
        hasUsageDataAccessPermission(application)

    //  Detect whether a Permission PACKAGE_USAGE_STATS is enabled or not.
    fun hasUsageDataAccessPermission(mContext: Context): Boolean {
        val appOps = mContext.getSystemService(Context.APP_OPS_SERVICE) as AppOpsManager
        // Up to and including API 29 the op is read with checkOpNoThrow, and on later levels with
        // unsafeCheckOpNoThrow, both for this app's uid and package name.
        val mode = if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q) appOps.checkOpNoThrow(
            AppOpsManager.OPSTR_GET_USAGE_STATS,
            Process.myUid(), mContext.packageName)
        else appOps.unsafeCheckOpNoThrow(
            AppOpsManager.OPSTR_GET_USAGE_STATS,
            Process.myUid(),
            mContext.packageName
        )

        // MODE_DEFAULT means the op has no explicit setting, so the answer falls back to the
        // manifest permission check. Otherwise only MODE_ALLOWED counts as granted, and
        // MODE_IGNORED or MODE_ERRORED return false.
        return if (mode == AppOpsManager.MODE_DEFAULT) {
            mContext.checkCallingOrSelfPermission(android.Manifest.permission.PACKAGE_USAGE_STATS) == PackageManager.PERMISSION_GRANTED
        } else mode == AppOpsManager.MODE_ALLOWED
    }
}
