/*
 * Tests the consent screen, building and setting up a new activity for each test. The allow button
 * and the accept button of the DeniedData fragment shown after a refusal must both store
 * DATA_SUMMARY_GRANTED as true and start MainActivity. Back with a fragment on the back stack must
 * pop it, not finish the activity.
 */
package com.veldato.coco.views.aboutDataSummary

import android.os.Looper
import android.view.View
import com.veldato.coco.R
import com.veldato.coco.utils.Constants
import com.veldato.coco.utils.SharedPreference
import com.veldato.coco.views.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SDKDataPermissionActivityTest {
    private val app = RuntimeEnvironment.getApplication()
    private val activity = Robolectric.buildActivity(SDKDataPermissionActivity::class.java).setup().get()

    /**
     * Reads the next intent the activity started, so it must run after the click; if nothing was
     * started it fails with a null pointer.
     */
    private fun assertConsentSavedAndMainOpened() {
        assertTrue(SharedPreference.getValueBoolean(app, Constants.DATA_SUMMARY_GRANTED, false))
        assertEquals(MainActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    @Test
    fun allowSavesConsentAndOpensMain() {
        activity.findViewById<View>(R.id.btnPermitir).performClick()
        assertConsentSavedAndMainOpened()
    }

    @Test
    fun acceptAfterRefusalOpensMain() {
        activity.findViewById<View>(R.id.btnNoPermitir).performClick()
        // Idling runs the fragment transactions the refusal queued, so DeniedData exists before it
        // is looked up.
        shadowOf(Looper.getMainLooper()).idle()
        val summary = activity.supportFragmentManager.fragments.first { it is SummaryPermit }
        // single() fails unless DeniedData is the summary's only child fragment.
        val denied = summary.childFragmentManager.fragments.single() as DeniedData
        denied.requireView().findViewById<View>(R.id.btnAccept).performClick()
        assertConsentSavedAndMainOpened()
    }

    @Test
    fun backTakesBackTheLastFragmentOfTheBackStack() {
        activity.supportFragmentManager.beginTransaction()
            .replace(R.id.summaryPermitContainer, SummaryPermit()).addToBackStack(null).commit()
        shadowOf(Looper.getMainLooper()).idle()
        activity.onBackPressed()
        shadowOf(Looper.getMainLooper()).idle()
        // The pop must empty the back stack, and the activity must stay open.
        assertEquals(0, activity.supportFragmentManager.backStackEntryCount)
        assertFalse(activity.isFinishing)
    }
}
