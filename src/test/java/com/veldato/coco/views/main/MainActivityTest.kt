/*
 * Drives MainActivity under Robolectric to check its navigation: the start destination and bottom
 * bar, the drawer's first row leading to the about screen, the restart after usage access is
 * granted, and recreation while the plan wizard is open. Each test builds the activity with
 * setup(). It then idles the main looper or polls with awaitMain, so fragment transactions and
 * navigation settle before the asserts. ConsumptionRig.plan and SystemStats.usageAccess set shared
 * state that the activity reads when it starts, so they are called before buildActivity.
 */
package com.veldato.coco.views.main

import android.app.AppOpsManager
import android.os.Looper
import android.os.Process
import android.view.View
import androidx.navigation.findNavController
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.veldato.coco.R
import com.veldato.coco.awaitMain
import com.veldato.coco.tapRow
import com.veldato.coco.views.consumption.ConsumptionRig
import com.veldato.coco.views.consumption.ConsumptionRig.GIB
import com.veldato.coco.views.consumption.configurePlan.NewConfigFormFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testsupport.SystemStats

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {

    @Test
    fun opensCoverageUnderTheBottomBarAndTheDrawerOpensAbout() {
        // setup() runs create, start and resume, so the nav host fragment is attached before
        // findNavController looks it up.
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val nav = activity.findNavController(R.id.nav_host_fragment)
        val bottomBar = activity.findViewById<BottomNavigationView>(R.id.nav_view)
        assertEquals(R.id.DataFragment, nav.currentDestination!!.id)
        assertEquals(R.id.DataFragment, bottomBar.selectedItemId)
        assertEquals(View.VISIBLE, bottomBar.visibility)
        val back = activity.findViewById<View>(R.id.imgBackArrow)
        // isShown is true only if the view and every ancestor are visible, so this also catches an
        // arrow hidden through its parent.
        assertFalse(back.isShown)

        // Navigation from the drawer row is not immediate, hence polling until the destination
        // changes rather than asserting at once.
        tapRow(activity.findViewById<RecyclerView>(R.id.navigation_rv), 0)
        awaitMain { nav.currentDestination!!.id == R.id.AcercaDe }
        assertEquals(View.GONE, bottomBar.visibility)
        assertTrue(back.isShown)
    }

    @Test
    fun grantingUsageAccessRestartsOnTheConsumptionTab() {
        ConsumptionRig.plan(5 * GIB)
        val first = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // The settings screen is opened before the app op changes, so the change below reaches an
        // activity that is already watching.
        first.showSpecialPermissionsSettings()
        // The system reports the change for the app's own package, the one the watcher must name.
        shadowOf(first.getSystemService(AppOpsManager::class.java)).setMode(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), first.packageName, AppOpsManager.MODE_ALLOWED)
        // nextStartedActivity pops started intents in order and returns null when none are left,
        // which ends the sequence. Intents without a component are skipped. first throws if no
        // explicit restart intent was started.
        val restart = generateSequence { shadowOf(first).nextStartedActivity }.first { it.component != null }

        // The restart intent is passed in so the new activity sees whatever it carries, and the
        // idle lets its navigation finish.
        val activity = Robolectric.buildActivity(MainActivity::class.java, restart).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.id.consumption_main, activity.findNavController(R.id.nav_host_fragment).currentDestination!!.id)
        assertEquals(R.id.consumption_main, activity.findViewById<BottomNavigationView>(R.id.nav_view).selectedItemId)
    }

    @Test
    fun recreatedOnThePlanWizardItShowsTheWizardOnce() {
        SystemStats.usageAccess(true)
        // configured = false leaves the plan unset, so the consumption tab opens the plan wizard.
        ConsumptionRig.plan(5 * GIB, configured = false)
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        // Setting selectedItemId runs the bottom bar's selection handling, as a tap would.
        controller.get().findViewById<BottomNavigationView>(R.id.nav_view).selectedItemId = R.id.consumption_main
        shadowOf(Looper.getMainLooper()).idle()
        controller.recreate() // as after a configuration change or a return to a reclaimed process
        shadowOf(Looper.getMainLooper()).idle()
        val activity = controller.get()
        assertEquals(R.id.consumption_main, activity.findViewById<BottomNavigationView>(R.id.nav_view).selectedItemId)
        // Exactly one wizard fragment means recreation restored it without adding a second copy on
        // top.
        assertEquals(1, activity.supportFragmentManager.fragments.count { it is NewConfigFormFragment })
        assertFalse(activity.findViewById<View>(R.id.layTabs).isShown)
    }
}
