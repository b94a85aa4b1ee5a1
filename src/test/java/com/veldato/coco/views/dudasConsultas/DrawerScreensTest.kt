/*
 * Checks the screens reached from the main activity's navigation drawer: the doubts form, the
 * rate-app screen and the terms page. A fresh MainActivity and its nav controller are built for
 * each test instance. openFromDrawer taps a drawer row, waits until navigation reaches the
 * expected destination and returns the view of the fragment the nav host is showing. Started
 * intents are read back from Robolectric's shadows rather than launched.
 */
package com.veldato.coco.views.dudasConsultas

import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.net.Uri
import android.view.View
import android.widget.EditText
import androidx.navigation.findNavController
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.veldato.coco.R
import com.veldato.coco.awaitMain
import com.veldato.coco.tapRow
import com.veldato.coco.views.main.MainActivity
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class DrawerScreensTest {
    private val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    private val nav = activity.findNavController(R.id.nav_host_fragment)

    private fun openFromDrawer(position: Int, destination: Int): View {
        tapRow(activity.findViewById<RecyclerView>(R.id.navigation_rv), position)
        // The destination is checked before the view is read, so the returned view belongs to the
        // expected screen and not the previous one.
        awaitMain { nav.currentDestination!!.id == destination }
        return currentFragmentView()
    }

    private fun currentFragmentView(): View {
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        // The primary navigation fragment is the one the nav host shows. requireView throws if it
        // has no view.
        return host.childFragmentManager.primaryNavigationFragment!!.requireView()
    }

    @Test
    fun doubtsSendsTheTextByEmail() {
        // Drawer row 1 leads to the doubts screen.
        val view = openFromDrawer(1, R.id.DudasConsultas)
        view.findViewById<EditText>(R.id.etSugerencias).setText("Sin cobertura en casa")
        view.findViewById<View>(R.id.btnEnviar).performClick()
        // The send intent comes wrapped in a chooser, so it is taken from the chooser's
        // EXTRA_INTENT.
        val chooser = shadowOf(activity).nextStartedActivity
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        assertArrayEquals(arrayOf("feedback@support.example"), send.getStringArrayExtra(Intent.EXTRA_EMAIL))
        assertEquals("Sin cobertura en casa", send.getCharSequenceExtra(Intent.EXTRA_TEXT).toString())
    }

    @Test
    fun feedbackOpensTheStoreOrTheDoubtsScreen() {
        // Drawer row 2 leads to the rate-app screen.
        val view = openFromDrawer(2, R.id.ValorarApp)
        view.findViewById<View>(R.id.btnAccept).performClick()
        // Accept starts the store details link for the com.veldato package, read from the
        // application's started activities.
        val market = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals("market://details?id=com.veldato", market.dataString)

        // The negative button navigates to the doubts screen instead.
        view.findViewById<View>(R.id.btnNegative).performClick()
        awaitMain { nav.currentDestination!!.id == R.id.DudasConsultas }
    }

    @Test
    fun withoutAStoreAppRateOpensTheStoresWebPage() {
        val app = RuntimeEnvironment.getApplication()
        val web = "http://play.google.com/store/apps/details?id=com.veldato"
        // With checkActivities on, Robolectric refuses to start an intent that no activity
        // resolves. Only the web URL gets a resolver here, so the store link cannot open and the
        // web page is what the test expects to be started.
        shadowOf(app).checkActivities(true) // the phone has a browser but no store app
        shadowOf(app.packageManager).addResolveInfoForIntent(Intent(Intent.ACTION_VIEW, Uri.parse(web)),
            ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "com.example.browser"; name = "Browser" } })
        val view = openFromDrawer(2, R.id.ValorarApp)
        view.findViewById<View>(R.id.btnAccept).performClick()
        assertEquals(web, shadowOf(app).nextStartedActivity.dataString)
    }

    @Test
    fun termsShowTheirOwnLayoutUnderTheBackHeader() {
        // Terms are reached by direct navigation; no drawer row is used for them here.
        nav.navigate(R.id.Terminos)
        awaitMain { nav.currentDestination!!.id == R.id.Terminos }
        assertNotNull(currentFragmentView().findViewById(R.id.button_second))
        // main_activity_content_id_b is the back header that must stay visible over the terms.
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.main_activity_content_id_b).visibility)
    }
}
