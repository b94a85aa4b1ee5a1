/*
 * Checks how a SignalEvent writes itself into a Message: start fields, the handover block, the
 * signal stats summary and the end fields, in that order. It also checks the duration derived from
 * startTime and endTime.
 */
package com.tm.monitoring.event

import android.telephony.TelephonyManager
import com.tm.cell.CellLocation
import com.tm.cell.CellLocationFilter
import com.tm.cell.RoCellLocation
import com.tm.message.Message
import com.tm.radio.signal.RoSignalStrength
import com.tm.timeutil.DayUtils
import org.junit.Assert.assertEquals
import org.junit.Test

class CallEventTest {

    @Test
    fun signalEventWritesStartSummaryAndEndWithEachHandoverOnce() {
        val cell = RoCellLocation(CellLocation(214, 7), TelephonyManager.NETWORK_TYPE_LTE, 99L, setOf(CellLocationFilter.ServiceType.VOICE))
        val handover = CallHandover(5000L, false, cell, RoSignalStrength(3, -90, cell))
        // The handover passed to the constructor and the one added next hold equal values, yet the
        // expected text has a single H entry, so an equal handover is written only once.
        val event = SignalEvent(10, 20, handover, 1, 0, 4)
        event.addHandover(CallHandover(5000L, false, cell, RoSignalStrength(3, -90, cell)))
        event.startTime = 1000L
        event.endTime = 2500L
        event.rbEnd = 30
        event.signalStats.add(2)
        event.signalStats.add(4)

        val message = Message().also { event.writeTo(it) }.toString()

        val ts = DayUtils.formatTimestamp(5000L)
        // In the cell text 214-7#13#99, 13 is NETWORK_TYPE_LTE and 99 is the third RoCellLocation
        // argument. SIt lists the samples 2 and 4 and then 3, which equals their mean. The sid, RB
        // and TB fields are repeated with the end values.
        assertEquals("sid{4}Ts{${DayUtils.formatTimestamp(1000L)}}RBs{10}TBs{20}STs{1}WS{0}MRAB{false}" +
            "H{{i{$ts|214-7|false|214-7#13#99|13}sigop{214-7}lvl{3}dbm{-90}st{1}}}" +
            "SIt{2|4|3}sid{4}Te{${DayUtils.formatTimestamp(2500L)}}RBe{30}TBe{20}STe{1}", message)
        // 2500 - 1000 = 1500 ms gives 2 seconds, so the half second is not dropped.
        assertEquals(2, event.durationSeconds)
    }
}
