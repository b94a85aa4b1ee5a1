package app.data.usage

import com.ixvoza.netperformx.data.Cause
import com.ixvoza.netperformx.data.Response

/**
 * Validates critical system permissions required for usage data collection
 */
interface PermissionChecker {
    /**
     * Verifies opt-in and, before Android P, the READ_PHONE_STATE permission
     */
    fun checkAllPermissions(): Response<Unit, Cause>

    /**
     * Validates that NetPerform is opted in
     */
    fun checkOptedIn(): Response<Unit, Cause>
}
