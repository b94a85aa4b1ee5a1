/*
 * Starts screens by building an explicit Intent for a target activity and passing it to
 * customStartActivity, which calls startActivity on the given context. The splash, main, SDK data
 * and first grouped-permission entry points add NEW_TASK and CLEAR_TASK, so the new screen
 * replaces the whole back stack. The signal map, excluded apps and no-flags permission entry
 * points push onto the current stack instead. The object holds no state, so calls can come in any
 * order.
 */
package com.veldato.coco.navigation

import android.content.Context
import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import com.veldato.coco.views.aboutDataSummary.SDKDataPermissionActivity
import com.veldato.coco.views.excludedApps.ExcludedAppsActivity
import com.veldato.coco.views.main.MainActivity
import com.veldato.coco.views.permissionRequestGrouped.PermissionRequestGrouped
import com.veldato.coco.views.signalMapViewViewer.SignalMapActivity
import com.veldato.coco.views.splash.SplashActivity

object Navigator {

    /**
     * Request codes for result-based launches; each value is distinct, so a result handler can
     * tell which screen answered.
     */
    const val FAVORITE_CONFIG_REQUEST = 2341
    const val ADD_FAVORITE_CONTACT_REQUEST = 3412
    const val CONFIGURE_INDICATOR_REQUEST = 4123
    const val GLOBAL_CONFIG_REQUEST = 1234
    const val EXCLUDE_APPS_REQUEST = 1111
    const val CHECKING_PERMISSIONS = 654


    fun rebootApp(context: Context) {
        val intentToLaunch = Intent(context, SplashActivity::class.java)
        // CLEAR_TASK only takes effect together with NEW_TASK: the existing task is finished and
        // the splash becomes its only activity, restarting the UI flow.
        intentToLaunch.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        this.customStartActivity(context, intentToLaunch)
    }

    fun navigateToMain(context: Context) {
        val intentToLaunch = Intent(context, MainActivity::class.java)
        intentToLaunch.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        this.customStartActivity(context, intentToLaunch)
    }

    fun navigateToSDKDataPermission(context: Context) {
        val intentToLaunch = Intent(context, SDKDataPermissionActivity::class.java)
        intentToLaunch.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        this.customStartActivity(context, intentToLaunch)
    }

    fun navigateToSignalMap(context: Context) {
        // Without NEW_TASK the context generally has to be an Activity, and the map opens above
        // the caller, so Back returns to it.
        val intentToLaunch = Intent(context, SignalMapActivity::class.java)
        this.customStartActivity(context, intentToLaunch)
    }

    fun navigateToPermissionRequest(context: Context) {
        val intentToLaunch = Intent(context, PermissionRequestGrouped::class.java)
        intentToLaunch.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        this.customStartActivity(context, intentToLaunch)
    }

    fun navigateToExcludedApps(context: Context) {
        val intentToLaunch = Intent(context, ExcludedAppsActivity::class.java)
        this.customStartActivity(context, intentToLaunch)
    }

    fun navigateToPermissionRequestGrupedWNOFlags(context: Context) {
        val intentToLaunch = Intent(context, PermissionRequestGrouped::class.java)
        this.customStartActivity(context, intentToLaunch)
    }

    private fun customStartActivity (context: Context, intentToLaunch: Intent) {
        context.startActivity(intentToLaunch)
    }

    private fun customStartActivityForResult (context: Context, intentToLaunch: Intent, requestCode: Int) {
        (context as AppCompatActivity).startActivityForResult(intentToLaunch, requestCode)
    }
}
