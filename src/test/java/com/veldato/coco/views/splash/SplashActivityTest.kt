/*
 * Checks that SplashActivity counts each launch and forwards to the first step not yet done: the
 * permission screen, then the data consent screen, then MainActivity. One test launches the splash
 * three times and completes a step between launches. The launch count and the preferences carry
 * over between launches within the test.
 */
package com.veldato.coco.views.splash

import android.Manifest
import com.veldato.coco.utils.Constants
import com.veldato.coco.utils.SharedPreference
import com.veldato.coco.views.aboutDataSummary.SDKDataPermissionActivity
import com.veldato.coco.views.main.MainActivity
import com.veldato.coco.views.permissionRequestGrouped.PermissionRequestGrouped
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SplashActivityTest {
    private val app = RuntimeEnvironment.getApplication()

    private fun launchAndGetNext(): String {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        // Pops the intent the splash started. component!! fails if that intent was implicit.
        return shadowOf(splash).nextStartedActivity.component!!.className
    }

    @Test
    fun countsLaunchesAndRoutesToTheFirstPendingStep() {
        assertEquals(PermissionRequestGrouped::class.java.name, launchAndGetNext())
        // The count is 1 after the first launch.
        assertEquals(1, SharedPreference.getValueInt(app, Constants.LAUNCHES))

        // Coarse location and phone state are enough to pass the permission step here, though the
        // permission screen also asks for fine location.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.READ_PHONE_STATE)
        assertEquals(SDKDataPermissionActivity::class.java.name, launchAndGetNext())

        SharedPreference.save(app, Constants.DATA_SUMMARY_GRANTED, true)
        assertEquals(MainActivity::class.java.name, launchAndGetNext())
        // Three launches give a count of 3.
        assertEquals(3, SharedPreference.getValueInt(app, Constants.LAUNCHES))
    }
}
