package com.veldato.coco.views.main

import android.view.View
import androidx.navigation.findNavController
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.veldato.coco.R
import com.veldato.coco.awaitMain
import com.veldato.coco.tapRow
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {

    @Test
    fun opensCoverageUnderTheBottomBarAndTheDrawerOpensAbout() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val nav = activity.findNavController(R.id.nav_host_fragment)
        val bottomBar = activity.findViewById<BottomNavigationView>(R.id.nav_view)
        assertEquals(R.id.DataFragment, nav.currentDestination!!.id)
        assertEquals(R.id.DataFragment, bottomBar.selectedItemId)
        assertEquals(View.VISIBLE, bottomBar.visibility)

        tapRow(activity.findViewById<RecyclerView>(R.id.navigation_rv), 0)
        awaitMain { nav.currentDestination!!.id == R.id.AcercaDe }
        assertEquals(View.GONE, bottomBar.visibility)
    }
}
