package com.veldato.coco.views.profile

import androidx.navigation.findNavController
import androidx.preference.ListPreference
import androidx.preference.Preference
import com.veldato.coco.R
import com.veldato.coco.utils.SharedPreference
import com.veldato.coco.views.consumption.ConsumptionRig
import com.veldato.coco.views.consumption.ConsumptionRig.GIB
import com.veldato.coco.views.consumption.ConsumptionRig.app
import com.veldato.coco.views.consumption.ConsumptionRig.fragment
import com.veldato.coco.views.consumption.configurePlan.NewConfigFormFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ProfileTabFragmentTest {

    @Test
    fun settingsSaveTheOperatorAndReopenThePlanWizard() {
        ConsumptionRig.usageAccess(true)
        ConsumptionRig.plan(5 * GIB)
        val activity = ConsumptionRig.openTab(R.id.navigation_your_locations)
        val settings = activity.fragment(SettingsFragment::class.java)!!

        settings.findPreference<ListPreference>("operator")!!.callChangeListener("Telcel")
        assertEquals("Telcel", SharedPreference.getValueString(app, "com.veldato.coco.OPERATOR_NAME"))

        settings.findPreference<Preference>("configurePlanPref")!!.performClick()
        ConsumptionRig.until { activity.fragment(NewConfigFormFragment::class.java) != null }
        assertFalse(SharedPreference.getValueBoolean(app, "com.veldato.coco.IS_PLAN_CONFIG", true))
        assertEquals(R.id.consumption_main, activity.findNavController(R.id.nav_host_fragment).currentDestination!!.id)
    }
}
