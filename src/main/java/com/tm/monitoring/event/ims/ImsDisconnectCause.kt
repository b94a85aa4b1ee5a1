/*
 * Holds one IMS call end as a timestamp, a separate code and the platform ImsReasonInfo, written
 * to a Message under the keys ts, code, imsCode, extra and msg.
 */
package com.tm.monitoring.event.ims

import android.telephony.ims.ImsReasonInfo
import com.tm.message.Message
import com.tm.message.MessageWritable

/**
 * Why an IMS call ended; equal when all its values are.
 */
internal class ImsDisconnectCause(private val timestamp: Long, private val reasonInfo: ImsReasonInfo, private val code: Int) :
    MessageWritable {

    override fun writeTo(message: Message) {
        message.putTimestamp("ts", timestamp).put("code", code).put("imsCode", reasonInfo.code)
            .put("extra", reasonInfo.extraCode).put("msg", reasonInfo.extraMessage)
    }

    /**
     * Compares the reason's code, extra code and message rather than the ImsReasonInfo object, so
     * two reasons built separately with the same values count as equal.
     */
    override fun equals(other: Any?): Boolean =
        other is ImsDisconnectCause && timestamp == other.timestamp && code == other.code &&
            reasonInfo.code == other.reasonInfo.code && reasonInfo.extraCode == other.reasonInfo.extraCode &&
            reasonInfo.extraMessage == other.reasonInfo.extraMessage

    /**
     * Hashes the same five values that equals compares, so equal causes hash alike.
     */
    override fun hashCode(): Int = listOf(timestamp, code, reasonInfo.code, reasonInfo.extraCode, reasonInfo.extraMessage).hashCode()
}
