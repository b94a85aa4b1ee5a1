/*
 * Tests ServiceChecker.hasRequiredServices against the app's declared components. It is true when
 * the package declares both NetPerformService and NetPerformJobService, and false once either is
 * removed from the shadow package manager.
 */
package com.tm.util

import android.app.Application
import android.content.ComponentName
import com.ixvoza.netperform.runtime.NetPerformJobService
import com.ixvoza.netperform.runtime.NetPerformService
import com.tm.config.SdkConfiguration
import com.tm.monitoring.TMCoreMediator
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ServiceCheckerTest {
    private val app: Application = org.robolectric.RuntimeEnvironment.getApplication()

    @Test
    fun appDeclaringTheServiceAndTheJobServiceHasThem() {
        // The core is initialized before the check in each test.
        TMCoreMediator.init(app, SdkConfiguration())
        // the app's manifest declares both
        assertTrue(ServiceChecker.hasRequiredServices(app))
    }

    @Test
    fun packageWithoutTheJobServiceLacksThem() {
        TMCoreMediator.init(app, SdkConfiguration())
        val pm = shadowOf(app.packageManager)
        // Removing only the job service already makes the check false; removing the other service
        // as well keeps it false.
        pm.removeService(ComponentName(app, NetPerformJobService::class.java))
        assertFalse(ServiceChecker.hasRequiredServices(app))
        pm.removeService(ComponentName(app, NetPerformService::class.java))
        assertFalse(ServiceChecker.hasRequiredServices(app))
    }
}
