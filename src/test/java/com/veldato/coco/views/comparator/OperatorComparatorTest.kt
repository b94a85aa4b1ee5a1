package com.veldato.coco.views.comparator

import android.graphics.Rect
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.navigation.findNavController
import androidx.recyclerview.widget.RecyclerView
import com.akexorcist.roundcornerprogressbar.TextRoundCornerProgressBar
import com.amplifyframework.api.aws.AWSApiPlugin
import com.amplifyframework.core.Amplify
import com.veldato.coco.R
import com.veldato.coco.awaitMain
import com.veldato.coco.views.consumption.ConsumptionRig.fragment
import com.veldato.coco.views.main.MainActivity
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class OperatorComparatorTest {
    private val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()

    private fun open(): OperatorComparator {
        val nav = activity.findNavController(R.id.nav_host_fragment)
        nav.navigate(R.id.operator_comparator, bundleOf("percentValue" to 62.5f))
        awaitMain { nav.currentDestination!!.id == R.id.operator_comparator }
        val comparator = activity.fragment(OperatorComparator::class.java)!!
        // The location lookup (no location service here: no data) ends inside the test: Play
        // services keep their first read of the app's manifest for the whole run, and a read
        // left running into the next test's set-up finds no app.
        awaitMain { comparator.requireView().findViewById<View>(R.id.tv_no_data).isShown }
        return comparator
    }

    // The REST endpoint of the app's Amplify configuration is a fixed address, so the reply is
    // handed to the comparator's parser directly.
    private fun OperatorComparator.reply(reply: String) {
        OperatorComparator::class.java.getDeclaredMethod("parseComparatorData", String::class.java)
            .apply { isAccessible = true }.invoke(this, reply)
    }

    @Test
    fun showsTheUsersShareAndTheLteRowsOfTheReply() {
        val comparator = open()
        val view = comparator.requireView()
        assertEquals(62.5f, view.findViewById<TextRoundCornerProgressBar>(R.id.progressBar4G).progress)

        comparator.reply("""[
          {"cell_usage_ratio": 62.4, "operator": "Telcel", "rat_family": "LTE", "start_date": "2023-06-01", "state": "Jalisco"},
          {"cell_usage_ratio": 48.2, "operator": "Telcel", "rat_family": "UMTS", "start_date": "2023-06-01", "state": "Jalisco"},
          {"cell_usage_ratio": 21.7, "operator": "AT&T", "rat_family": "LTE", "start_date": "2023-06-01", "state": "Jalisco"}]""")
        awaitMain { view.findViewById<RecyclerView>(R.id.rvDetailList).adapter?.itemCount == 2 }
        assertEquals(View.VISIBLE, view.findViewById<View>(R.id.cvDetails).visibility)
        assertFalse(view.findViewById<View>(R.id.tv_info_data).isShown)
    }

    @Test
    fun aReplyWithNoRowsSaysSo() {
        val comparator = open()
        comparator.reply("Service Unavailable")
        val noData = comparator.requireView().findViewById<TextView>(R.id.tv_no_data)
        awaitMain { noData.isShown }
        assertTrue(noData.text.isNotBlank())
        assertFalse(comparator.requireView().findViewById<View>(R.id.tv_info_data).isShown)
    }

    @Test
    fun aFailedRequestSaysSo() {
        val comparator = open()
        val noData = comparator.requireView().findViewById<View>(R.id.tv_no_data)
        val loading = comparator.requireView().findViewById<View>(R.id.llLoading)
        // Here the location service is missing and that failure already says so: back to loading,
        // as while the request of a located phone is out.
        noData.visibility = View.GONE
        loading.visibility = View.VISIBLE
        // An endpoint where nothing answers, as with no network
        Amplify.addPlugin(AWSApiPlugin().apply {
            configure(JSONObject("""{"api": {"endpointType": "REST", "endpoint": "http://127.0.0.1:1/prod"}}"""))
        })
        OperatorComparator::class.java.getDeclaredMethod("makeRequest", String::class.java)
            .apply { isAccessible = true }.invoke(comparator, "Jalisco")
        awaitMain { noData.isShown }
        assertFalse(loading.isShown)
    }

    @Test
    fun aReplyAfterTheScreenIsLeftIsDropped() {
        val comparator = open()
        activity.findNavController(R.id.nav_host_fragment).popBackStack()
        awaitMain { !comparator.isAdded }
        comparator.reply("[]")
    }

    @Test
    fun theBackScreensTitleShowsInTheToolbar() {
        open()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        val title = activity.findViewById<TextView>(R.id.mainTitle2)
        assertEquals("COMPARADOR", title.text.toString())
        assertTrue(title.isShown && title.getGlobalVisibleRect(Rect()))
    }
}
