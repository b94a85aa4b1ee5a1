/*
 * Drives RoObserver with a ServiceState pushed through the Robolectric TelephonyManager shadow. It
 * checks that a registered cell observer receives a RoCellLocation built from that state, and that
 * RATTrace records the matching network class. RATTrace is shared static state, so it is cleared
 * before and after the test, and the observer is started before the state is pushed and stopped at
 * the end.
 */
package com.tm.observer

import android.app.Application
import android.telephony.AccessNetworkConstants
import android.telephony.NetworkRegistrationInfo
import android.telephony.ServiceState
import android.telephony.TelephonyManager
import com.tm.cell.CellLocationFilter
import com.tm.cell.RoCellLocation
import com.tm.network.NetworkInformation.NetworkClass
import com.tm.radio.signal.RoSignalStrength
import com.tm.trace.RATTrace
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RoObserverTest {
    private val app: Application = org.robolectric.RuntimeEnvironment.getApplication()

    @Test
    fun serviceStateTellsTheCellObserversAndTracesTheNetworkClass() {
        // The trace keeps entries between tests, so clearing it here makes the last entry read
        // below come from this state change.
        RATTrace.clear()
        val cells = mutableListOf<RoCellLocation>()
        val observer = RoObserver(app)
        observer.addCellObserver(object : RoCellObserver {
            override fun onCellLocationChanged(roCellLocation: RoCellLocation, flags: Int) { cells += roCellLocation }
            override fun onSignalStrengthChanged(roSignalStrength: RoSignalStrength, flags: Int) {}
        })
        // The observer must be started before setServiceState, so it is listening when the shadow
        // delivers the new state.
        observer.start()

        val state = ServiceState().apply {
            // The numeric operator "21407" is where the MCC 214 asserted below comes from.
            setOperatorName("op", "op", "21407")
            // This registration is in the PS domain over WWAN, home, on LTE. It is the input
            // behind the checks that the cell is valid for DATA, has network type LTE and is
            // traced as CLASS_4G.
            addNetworkRegistrationInfo(NetworkRegistrationInfo.Builder()
                .setDomain(NetworkRegistrationInfo.DOMAIN_PS)
                .setTransportType(AccessNetworkConstants.TRANSPORT_TYPE_WWAN)
                .setRegistrationState(NetworkRegistrationInfo.REGISTRATION_STATE_HOME)
                .setAccessNetworkTechnology(TelephonyManager.NETWORK_TYPE_LTE)
                .build())
        }
        shadowOf(app.getSystemService(TelephonyManager::class.java)).setServiceState(state)

        // The last delivered location is used because the observer may report more than once
        // during this sequence.
        val cell = cells.last()
        assertEquals(214, cell.networkOperatorInfo.mcc)
        assertEquals(TelephonyManager.NETWORK_TYPE_LTE, cell.networkType)
        assertTrue(cell.isValidFor(CellLocationFilter.Type.DATA))
        assertEquals(NetworkClass.CLASS_4G, RATTrace.getEntriesForDays(1).last().getNetworkClass())
        observer.stop()
        RATTrace.clear()
    }
}
