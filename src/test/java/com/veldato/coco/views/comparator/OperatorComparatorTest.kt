package com.veldato.coco.views.comparator

import android.view.View
import androidx.core.os.bundleOf
import androidx.navigation.findNavController
import androidx.recyclerview.widget.RecyclerView
import com.akexorcist.roundcornerprogressbar.TextRoundCornerProgressBar
import com.veldato.coco.R
import com.veldato.coco.awaitMain
import com.veldato.coco.views.consumption.ConsumptionRig.fragment
import com.veldato.coco.views.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class OperatorComparatorTest {

    // The REST endpoint of the app's Amplify configuration is a fixed address, so the reply is
    // handed to the comparator's parser directly.
    @Test
    fun showsTheUsersShareAndTheLteRowsOfTheReply() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val nav = activity.findNavController(R.id.nav_host_fragment)
        nav.navigate(R.id.operator_comparator, bundleOf("percentValue" to 62.5f))
        awaitMain { nav.currentDestination!!.id == R.id.operator_comparator }
        val comparator = activity.fragment(OperatorComparator::class.java)!!
        val view = comparator.requireView()
        assertEquals(62.5f, view.findViewById<TextRoundCornerProgressBar>(R.id.progressBar4G).progress)

        val reply = """[
          {"cell_usage_ratio": 62.4, "operator": "Telcel", "rat_family": "LTE", "start_date": "2023-06-01", "state": "Jalisco"},
          {"cell_usage_ratio": 48.2, "operator": "Telcel", "rat_family": "UMTS", "start_date": "2023-06-01", "state": "Jalisco"},
          {"cell_usage_ratio": 21.7, "operator": "AT&T", "rat_family": "LTE", "start_date": "2023-06-01", "state": "Jalisco"}]"""
        OperatorComparator::class.java.getDeclaredMethod("parseComparatorData", String::class.java)
            .apply { isAccessible = true }.invoke(comparator, reply)
        awaitMain { view.findViewById<RecyclerView>(R.id.rvDetailList).adapter?.itemCount == 2 }
        assertEquals(View.VISIBLE, view.findViewById<View>(R.id.cvDetails).visibility)
    }
}
