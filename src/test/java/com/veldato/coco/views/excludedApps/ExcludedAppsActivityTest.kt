package com.veldato.coco.views.excludedApps

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.veldato.coco.R
import com.veldato.coco.views.customViews.CustomTextView
import com.veldato.coco.views.excludedApps.adapter.ExcludeAppAdapter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ExcludedAppsActivityTest {

    @Test
    fun inflatesItsLayoutWithTheHeaderShowingItsTitle() {
        val activity = Robolectric.buildActivity(ExcludedAppsActivity::class.java).setup().get()

        val title = activity.findViewById<View>(R.id.main_activity_content_id_b)
            .findViewById<CustomTextView>(R.id.mainTitle2)
        assertEquals("APPS EXCLUIDAS", title.text.toString())
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.main_activity_content_id_b).visibility)
        assertEquals(View.INVISIBLE, activity.findViewById<View>(R.id.main_activity_content_id).visibility)
        assertTrue(activity.findViewById<RecyclerView>(R.id.rvAppList).adapter is ExcludeAppAdapter)
    }
}
