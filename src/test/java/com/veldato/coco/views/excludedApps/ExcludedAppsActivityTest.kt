/*
 * Checks the excluded-apps picker as it is opened from the plan wizard's fifth step. The @Before
 * method seeds an unconfigured plan, two apps' traffic and Maps as already excluded. It then opens
 * the step, taps its add button and builds ExcludedAppsActivity from the intent that tap started,
 * and waits until both apps are listed. Tests find rows by app name and check what is saved and
 * which of the list, the empty text and the loading layer is visible.
 */
package com.veldato.coco.views.excludedApps

import android.view.View
import android.widget.CheckBox
import androidx.recyclerview.widget.RecyclerView
import com.veldato.coco.R
import com.veldato.coco.views.consumption.ConsumptionRig
import com.veldato.coco.views.consumption.ConsumptionRig.GIB
import com.veldato.coco.views.consumption.ConsumptionRig.Use
import com.veldato.coco.views.consumption.ConsumptionRig.app
import com.veldato.coco.views.consumption.ConsumptionRig.fragment
import com.veldato.coco.views.consumption.configurePlan.NewConfigFormFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testsupport.SystemStats

@RunWith(RobolectricTestRunner::class)
class ExcludedAppsActivityTest {
    private lateinit var screen: ExcludedAppsActivity
    private lateinit var list: RecyclerView

    /** Opened from the plan wizard's excluded-apps step, with the cycle's top apps to list. */
    @Before
    fun open() {
        SystemStats.usageAccess(true)
        // configured = false keeps the wizard, which holds the excluded-apps step, on the tab.
        ConsumptionRig.plan(5 * GIB, configured = false)
        ConsumptionRig.usage(Use("com.example.video", "Video", 10_101, mobile = 2 * GIB, wifi = 3 * GIB),
            Use("com.example.maps", "Maps", 10_102, mobile = GIB / 2, wifi = GIB))
        // Pre-excluding Maps lets the first test check that an existing exclusion appears ticked.
        ConsumptionRig.excluded("com.example.maps")
        val form = ConsumptionRig.openTab(R.id.consumption_main).fragment(NewConfigFormFragment::class.java)!!.requireView()
        // Index 4 is the fifth step's title. Tapping the view two levels above the title text
        // opens that step.
        val stepTitle = app.resources.getStringArray(R.array.steps_titles)[4]
        (ConsumptionRig.text(form, stepTitle).parent.parent as View).performClick()
        form.findViewById<View>(R.id.btnAddExcludedApps).performClick()
        // The activity is built from the intent the add button started, so it receives whatever
        // extras the wizard sets.
        screen = Robolectric.buildActivity(ExcludedAppsActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        list = screen.findViewById(R.id.rvAppList)
        // Two child rows mean both seeded apps have loaded.
        ConsumptionRig.until { list.childCount == 2 }
    }

    /**
     * Finds the row that holds the given app name. !! fails the test if the name is not inside a
     * row.
     */
    private fun row(name: String) = list.findContainingItemView(ConsumptionRig.text(list, name))!!

    @Test
    fun checkedAppsAreSavedAsExcluded() {
        assertTrue(row("Maps").findViewById<CheckBox>(R.id.ch_check_app).isChecked)
        row("Video").findViewById<CheckBox>(R.id.ch_check_app).performClick()
        screen.findViewById<View>(R.id.btnAcceptExcludedApps).performClick()

        // The saved exclusions are read once there are two. They must be exactly the pre-excluded
        // Maps plus the newly ticked Video, and accepting must also finish the picker.
        ConsumptionRig.until { ConsumptionRig.excludedNow().size == 2 }
        assertEquals(setOf("com.example.maps", "com.example.video"), ConsumptionRig.excludedNow().toSet())
        assertTrue(screen.isFinishing)
    }

    @Test
    fun theLoadedListIsShownInPlaceOfTheLoading() {
        assertTrue(ConsumptionRig.visible(list))
        assertFalse(ConsumptionRig.visible(screen.findViewById(R.id.tv_no_data)))
        assertFalse(ConsumptionRig.visible(screen.findViewById(R.id.llLoading)))
    }

    @Test
    fun withNoAppTrafficItSaysSoInPlaceOfTheLoading() {
        // usage() with no arguments leaves no app traffic, and a fresh activity built without the
        // wizard's intent loads that empty list.
        ConsumptionRig.usage()
        val empty = Robolectric.buildActivity(ExcludedAppsActivity::class.java).setup().get()
        ConsumptionRig.until { ConsumptionRig.visible(empty.findViewById(R.id.tv_no_data)) }
        assertFalse(ConsumptionRig.visible(empty.findViewById(R.id.llLoading)))
    }
}
