/*
 * Checks that SignalMapActivity loads the coverage map chosen by the country code saved in
 * SharedPreference. It checks this first with no code saved, then with a saved one. Each call to
 * loadedMap builds a new activity, so the second launch reads the code saved between them.
 */
package com.veldato.coco.views.signalMapViewViewer

import android.webkit.WebView
import com.veldato.coco.R
import com.veldato.coco.utils.SharedPreference
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SignalMapActivityTest {

    private fun loadedMap(): String? {
        val activity = Robolectric.buildActivity(SignalMapActivity::class.java).setup().get()
        // lastLoadedUrl is the URL of the most recent loadUrl call on this WebView, or null if
        // nothing was loaded.
        return shadowOf(activity.findViewById<WebView>(R.id.webView)).lastLoadedUrl
    }

    @Test
    fun loadsTheCoverageMapOfTheUsersCountry() {
        assertEquals("https://maps.hosting.speedtestsrv.com/v02/ui/index.html?bWNjPTMzNCZ6b29tPTQ=", loadedMap())
        // Saved after the first launch, so only the second activity sees it.
        SharedPreference.save(RuntimeEnvironment.getApplication(), "com.veldato.coco.COUNTRY_CODE", "es")
        assertEquals("https://maps.hosting.speedtestsrv.com/v02/ui/index.html?bWNjPTIxNCZ6b29tPTQ=", loadedMap())
    }
}
