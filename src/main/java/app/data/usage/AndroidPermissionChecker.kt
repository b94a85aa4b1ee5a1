/*
 * Reports whether usage data collection may proceed, as a Response with Unit on success or a Cause
 * on failure. checkAllPermissions runs the opt-in check first and returns its ErrorResponse
 * unchanged; only when opted in does it go on to the permission check, which uses the held
 * Context.
 */
package app.data.usage

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager.PERMISSION_GRANTED
import android.os.Build
import androidx.core.content.ContextCompat
import com.ixvoza.netperform.NetPerformContext
import com.ixvoza.netperformx.data.Cause
import com.ixvoza.netperformx.data.ErrorResponse
import com.ixvoza.netperformx.data.Response
import com.ixvoza.netperformx.data.Success

/**
 * Android-specific implementation of permission validation logic
 */
class AndroidPermissionChecker(
    private val context: Context,
) : PermissionChecker {

    /**
     * Opt-out wins: NetPerformInactive is reported even when the phone-state permission is also
     * missing.
     */
    override fun checkAllPermissions(): Response<Unit, Cause> = checkOptedIn().run {
        when ( this ) {
            is Success -> checkUsageStatsPermission()
            is ErrorResponse -> this
        }
    }

    override fun checkOptedIn(): Response<Unit, Cause> = when {
        !NetPerformContext.isOptedIn() -> ErrorResponse( Cause.NetPerformInactive )
        else -> Success( Unit )
    }

    /**
     * Before Android P, requires the READ_PHONE_STATE permission
     */
    private fun checkUsageStatsPermission(): Response<Unit, Cause> = when {
        // API 28 and later pass with no permission query; below that, a missing grant yields
        // MissingPermissions naming the permission.
        Build.VERSION.SDK_INT >= Build.VERSION_CODES.P -> Success( Unit )
        ContextCompat.checkSelfPermission(
            context,
            Manifest.permission.READ_PHONE_STATE,
        ) != PERMISSION_GRANTED -> ErrorResponse( Cause.MissingPermissions( Manifest.permission.READ_PHONE_STATE ) )
        else -> Success( Unit )
    }
}
