/*
 * Tests the profile tab's settings. The operator list shows the stored operator and saves a new
 * one, the plan preference reopens the plan wizard on the consumption tab, and the settings rows
 * come back after switching tabs. Each test grants usage access and sets a plan through
 * ConsumptionRig before opening the tab. Values are checked in SharedPreference under the keys the
 * app uses.
 */
package com.veldato.coco.views.profile

import android.os.Looper
import androidx.navigation.findNavController
import androidx.preference.ListPreference
import androidx.preference.Preference
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.veldato.coco.R
import com.veldato.coco.utils.SharedPreference
import com.veldato.coco.views.consumption.ConsumptionRig
import com.veldato.coco.views.consumption.ConsumptionRig.GIB
import com.veldato.coco.views.consumption.ConsumptionRig.app
import com.veldato.coco.views.consumption.ConsumptionRig.fragment
import com.veldato.coco.views.consumption.configurePlan.NewConfigFormFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testsupport.SystemStats

@RunWith(RobolectricTestRunner::class)
class ProfileTabFragmentTest {

    @Test
    fun settingsSaveTheOperatorAndReopenThePlanWizard() {
        SystemStats.usageAccess(true)
        ConsumptionRig.plan(5 * GIB)
        // Saved before the tab opens, so the list preference shows it as its entry.
        SharedPreference.save(app, "com.veldato.coco.OPERATOR_NAME", "Vodafone") // as the wizard saves it in Spain
        val activity = ConsumptionRig.openTab(R.id.navigation_your_locations)
        val settings = activity.fragment(SettingsFragment::class.java)!!

        val operator = settings.findPreference<ListPreference>("operator")!!
        // entry is the label for the current value, and here it equals the stored name.
        assertEquals("Vodafone", operator.entry)
        // callChangeListener runs the preference's change listener with the new value. The check
        // below shows that the listener writes it to SharedPreference.
        operator.callChangeListener("Orange")
        assertEquals("Orange", SharedPreference.getValueString(app, "com.veldato.coco.OPERATOR_NAME"))

        settings.findPreference<Preference>("configurePlanPref")!!.performClick()
        // The wizard is added asynchronously, so the test waits for the fragment to appear.
        ConsumptionRig.until { activity.fragment(NewConfigFormFragment::class.java) != null }
        // The default is true, so reading false means the flag was written as false, not merely
        // absent.
        assertFalse(SharedPreference.getValueBoolean(app, "com.veldato.coco.IS_PLAN_CONFIG", true))
        // The wizard opens on the consumption tab, so navigation has moved off the profile tab.
        assertEquals(R.id.consumption_main, activity.findNavController(R.id.nav_host_fragment).currentDestination!!.id)
    }

    @Test
    fun settingsRowsShowAgainWhenTheTabIsReopened() {
        SystemStats.usageAccess(true)
        ConsumptionRig.plan(5 * GIB)
        val activity = ConsumptionRig.openTab(R.id.navigation_your_locations)
        // Counts the children of every RecyclerView under preferencesContainer. A count of zero
        // means no settings rows are laid out.
        fun rows() = ConsumptionRig.views(activity.fragment(ProfileTabFragment::class.java)!!.requireView()
            .findViewById(R.id.preferencesContainer)).filterIsInstance<RecyclerView>().sumOf { it.childCount }
        assertTrue(rows() > 0)

        val bottomBar = activity.findViewById<BottomNavigationView>(R.id.nav_view)
        // The test switches away and back, idling after each change, so that each navigation
        // finishes and the tab's view is rebuilt.
        bottomBar.selectedItemId = R.id.consumption_main
        shadowOf(Looper.getMainLooper()).idle()
        bottomBar.selectedItemId = R.id.navigation_your_locations
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(rows() > 0)
    }
}
