/*
 * Checks that RuntimeBuilder.build wires RuntimeEnvironment's static getters to the Robolectric
 * system services: SDK level, package info, connectivity, telephony, uid names and application
 * labels. RuntimeEnvironment holds the built runtime as a singleton, so it is dropped before and
 * after each test, and each test builds its own.
 */
package com.tm.runtime

import android.app.Application
import android.content.Context
import android.content.pm.ApplicationInfo
import android.net.NetworkInfo
import android.os.Build
import android.text.SpannableString
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import testsupport.NetPerformCore

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RuntimeBuilderTest {
    private val context: Context = org.robolectric.RuntimeEnvironment.getApplication()

    /**
     * Running the same drop as both setup and teardown keeps a runtime built by one test from
     * answering in the next.
     */
    @Before
    @After
    fun dropSingleton() = NetPerformCore.dropRuntime()

    @Test
    fun buildMakesGettersAnswerFromTheSystemServices() {
        RuntimeBuilder().build(context)

        assertEquals(Build.VERSION.SDK_INT, RuntimeEnvironment.getSdkVersion())
        assertEquals(context.packageName, RuntimeEnvironment.getPackageApi().getPackageInfo(context.packageName).packageName)
        assertEquals(NetworkInfo.State.CONNECTED, RuntimeEnvironment.getConnectivityApi().activeNetworkInfo.state)
        assertTrue(RuntimeEnvironment.getTelephonyApi() is TelephonyWrapper)
    }

    @Test
    fun appNameForUidNamesSpecialUidsAndAsksThePackageManagerForOthers() {
        // The name for uid 10123 is registered on the shadow package manager, which the built
        // package API then asks for that uid.
        shadowOf(context.packageManager).setNameForUid(10123, "com.example.app")
        RuntimeBuilder().build(context)

        val packages = RuntimeEnvironment.getPackageApi()
        // Negative uids -5 and -4 are answered with fixed names rather than by the package
        // manager.
        assertEquals("tethering", packages.getAppNameForUid(-5))
        assertEquals("removed", packages.getAppNameForUid(-4))
        assertEquals("com.example.app", packages.getAppNameForUid(10123))
    }

    @Test
    fun applicationLabelGivesAStyledLabelAsText() {
        RuntimeBuilder().build(context)
        // The label is a SpannableString, so getApplicationLabel must hand back its plain text for
        // the comparison with the String "Maps" to pass.
        val info = ApplicationInfo().apply { packageName = "com.example.app"; uid = 10123; nonLocalizedLabel = SpannableString("Maps") }
        assertEquals("Maps", RuntimeEnvironment.getPackageApi().getApplicationLabel(info))
    }
}
