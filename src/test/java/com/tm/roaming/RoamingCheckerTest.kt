/*
 * Tests RoamingChecker against a stub ServiceStateApi that supplies a roaming flag and a cell MCC.
 * The SIM operator is set on the shadow TelephonyManager. A true flag means roaming. A false flag
 * still means roaming when the network MCC differs from the SIM's, unless both codes fall in one
 * group. A null flag keeps the checker's previous answer.
 */
package com.tm.roaming

import android.app.Application
import android.telephony.TelephonyManager
import com.tm.cell.CellLocation
import com.tm.cell.RoCellLocation
import com.tm.config.SdkConfiguration
import com.tm.monitoring.TMCoreMediator
import com.tm.runtime.api.ServiceStateApi
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RoamingCheckerTest {
    private val app: Application = org.robolectric.RuntimeEnvironment.getApplication()

    /**
     * The stub returns itself for any subscription id, so the checker sees the same flag and MCC
     * whichever subscription it asks about.
     */
    private class State(private val roaming: Boolean?, private val mcc: Int) : ServiceStateApi {
        override fun isRoaming(): Boolean? = roaming
        override fun forSubscription(subscriptionId: Int): ServiceStateApi = this
        override fun getRoCellLocation() = RoCellLocation(CellLocation(mcc, 1), TelephonyManager.NETWORK_TYPE_LTE, 1L, emptySet())
    }

    @Before
    fun simIsSpanish() {
        // The core is initialized before any checker is built. SIM operator "21407" makes 214 the
        // home MCC for the default cases.
        TMCoreMediator.init(app, SdkConfiguration())
        shadowOf(app.getSystemService(TelephonyManager::class.java)).setSimOperator("21407")
    }

    @Test
    fun roamingWhenThePlatformSaysSoOrTheNetworkIsForeign() {
        assertTrue(RoamingChecker().isRoaming(State(true, 214)))
        assertFalse(RoamingChecker().isRoaming(State(false, 214)))
        assertTrue(RoamingChecker().isRoaming(State(false, 208)))
    }

    @Test
    fun codesOfOneGroupCountAsOneNetwork() {
        // With SIM "31026" the home MCC is 310. A network MCC of 311 counts as home, while 214
        // counts as foreign.
        shadowOf(app.getSystemService(TelephonyManager::class.java)).setSimOperator("31026")
        assertFalse(RoamingChecker().isRoaming(State(false, 311)))
        assertTrue(RoamingChecker().isRoaming(State(false, 214)))
    }

    @Test
    fun unknownFlagKeepsTheLastState() {
        val checker = RoamingChecker()
        // On a fresh checker a null flag gives false even though 208 differs from 214, so the MCC
        // comparison is not applied to a null flag. After a true answer, a later null keeps true.
        assertFalse(checker.isRoaming(State(null, 208)))
        assertTrue(checker.isRoaming(State(true, 214)))
        assertTrue(checker.isRoaming(State(null, 214)))
    }
}
