/*
 * Records one call-related session as start and end snapshots of two counter pairs (RB/TB), an ST
 * value and times, plus distinct handovers and CCT timestamps. Subclasses choose in writeTo which
 * snapshots go out by calling writeStart and writeEnd. The end-side values start out equal to the
 * start-side ones, so an end section written without updates repeats the start values.
 */
package com.tm.monitoring.event

import com.tm.message.Message
import com.tm.message.MessageWritable
import com.tm.timeutil.DayUtils
import kotlin.math.roundToInt

internal abstract class CallEvent(rbStart: Long, tbStart: Long, handover: CallHandover?, stStart: Int,
                                  private val wsMode: Int, private val sessionId: Int) : MessageWritable {
    private var mrab = false
    private var startDetails: Message? = null
    private var endDetails: Message? = null
    var tbStart = tbStart
        private set
    /**
     * Until set, the end-side values equal the start-side ones, so writeEnd reports the start
     * values.
     */
    var tbEnd = tbStart
    var rbStart = rbStart
    var rbEnd = rbStart
    /**
     * -1 marks a time not yet set; with both still -1, durationSeconds is 0.
     */
    var endTime = -1L
    var startTime = -1L
    var stStart = stStart
        private set
    private var stEnd = stStart
    private val handovers = mutableListOf<CallHandover>()
    private val ccts = mutableListOf<Long>()

    init {
        handover?.let { addHandover(it) }
    }

    fun getSessionId(): Int {
        return sessionId
    }

    fun getStartDetails(): Message? {
        return startDetails
    }

    fun setStartDetails(startDetails: Message?) {
        this.startDetails = startDetails
    }

    fun setEndDetails(endDetails: Message?) {
        this.endDetails = endDetails
    }

    fun setStEnd(stEnd: Int) {
        this.stEnd = stEnd
    }

    fun setMrab(mrab: Boolean) {
        this.mrab = mrab
    }

    val durationSeconds: Int
        get() {
            // Converts milliseconds to whole seconds, rounding: start 1000 and end 6500 give 5.5,
            // which rounds to 6.
            return ((endTime - startTime) / 1000f).roundToInt()
        }

    // Avoids duplicate handovers in the call event
    fun addHandover(ch: CallHandover) {
        // Relies on CallHandover.equals, which compares every field, so a handover that differs
        // only in its timestamp is still kept.
        if (!handovers.contains(ch)) {
            handovers.add(ch)
        }
    }

    fun addCct(cct: Long) {
        ccts += cct
    }

    fun writeStart(message: Message) {
        message.put("sid", sessionId)
                .putTimestamp("Ts", startTime)
                .put("RBs", rbStart)
                .put("TBs", tbStart)
                .put("STs", stStart)
                .put("WS", wsMode)
                .put("MRAB", mrab)
                .putList("H", handovers)
        // The CCT key is left out when no timestamps were added; otherwise each timestamp is
        // formatted and they are joined with |.
        if (ccts.size > 0) {
            message.putJoined("CCT", "|", ccts.map { timestamp -> DayUtils.formatTimestamp(timestamp) })
        }
        startDetails?.let { message.append(it) }
    }

    fun writeEnd(message: Message) {
        message.put("sid", sessionId)
                .putTimestamp("Te", endTime)
                .put("RBe", rbEnd)
                .put("TBe", tbEnd)
                .put("STe", stEnd)
        endDetails?.let { message.append(it) }
    }
}
