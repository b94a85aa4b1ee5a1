/*
 * Checks that custom data is accepted only once the core has been started. Accepted data is
 * attached to the next message sent, after that message's own fields.
 */
package com.ixvoza.netperform.data

import android.app.Application
import com.ixvoza.netperform.NetPerformContext
import com.tm.message.Message
import com.tm.monitoring.TMCoreMediator
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testsupport.NetPerformCore

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DataCollectorTest {
    private val app: Application = org.robolectric.RuntimeEnvironment.getApplication()

    @Test
    fun customDataIsRefusedBeforeStartAndGoesIntoTheNextMessageAfter() {
        NetPerformContext(app, "absent.cfg").init()
        assertFalse(DataCollector.addCustomDataToNextMessage("netperformx", "{\"a\":1}"))
        assertFalse(NetPerformData.getInstance().isDataAvailable())

        NetPerformContext.start(NetPerformCore.Listener())
        assertTrue(NetPerformData.getInstance().isDataAvailable())
        assertTrue(DataCollector.addCustomDataToNextMessage("netperformx", "{\"a\":1}"))
        TMCoreMediator.getMessageSender().send(Message().put("x", 1))

        // Exactly one outbox text carries the message's own field followed by the custom data
        // under its key, with the JSON wrapped in braces.
        assertEquals(1, NetPerformCore.outbox().count { it == "x{1}netperformx{{\"a\":1}}" })
    }
}
