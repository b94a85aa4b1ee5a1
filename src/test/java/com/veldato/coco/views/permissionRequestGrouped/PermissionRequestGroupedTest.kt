/*
 * Checks the grouped permission screen. Its accept button asks for fine location, coarse location
 * and phone state in a single request. Once all three are granted, it starts
 * SDKDataPermissionActivity. A second test checks that PermissionUtils.checkPermissionUsageGranted
 * follows the usage-access app op and not READ_PHONE_STATE.
 */
package com.veldato.coco.views.permissionRequestGrouped

import android.Manifest
import android.content.pm.PackageManager
import android.view.View
import com.veldato.coco.R
import com.veldato.coco.utils.permissions.PermissionUtils
import com.veldato.coco.views.aboutDataSummary.SDKDataPermissionActivity
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import testsupport.SystemStats

@RunWith(RobolectricTestRunner::class)
class PermissionRequestGroupedTest {

    @Test
    fun asksForLocationAndPhoneThenOpensConsent() {
        val activity = Robolectric.buildActivity(PermissionRequestGrouped::class.java).setup().get()
        activity.findViewById<View>(R.id.btnAcceptPermissions).performClick()
        // The shadow records the permission array and the request code of the last
        // requestPermissions call.
        val request = shadowOf(activity).lastRequestedPermission
        assertArrayEquals(
            arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.READ_PHONE_STATE),
            request.requestedPermissions
        )

        // The permissions are granted on the shadow before the result is delivered, so a fresh
        // permission check in the activity also sees them.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(*request.requestedPermissions)
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
            IntArray(3) { PackageManager.PERMISSION_GRANTED })
        assertEquals(SDKDataPermissionActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    @Test
    fun theUsageCheckAnswersForUsageAccessNotForThePhone() {
        val app = RuntimeEnvironment.getApplication()
        // Phone state is granted but usage access is refused, so a check that looked at the phone
        // permission would wrongly return true.
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE)
        SystemStats.usageAccess(false)
        assertFalse(PermissionUtils.checkPermissionUsageGranted(app))
    }
}
