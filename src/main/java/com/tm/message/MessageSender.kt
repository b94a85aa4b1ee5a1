package com.tm.message

import android.content.Context
import com.tm.core.Config
import com.tm.monitoring.TMCoreMediator
import com.tm.txflags.SendCallback
import java.io.File
import java.io.IOException

/**
 * Writes each message, one file each, to the outbox in the app's files dir. Custom data queued
 * with addToNextMessage goes into the next message written.
 */
class MessageSender(private val context: Context) {
    private val nextMessageData = LinkedHashMap<String, String>()
    private var count = 0

    @Synchronized
    fun addToNextMessage(key: String, json: String) {
        nextMessageData[key] = json
    }

    @JvmOverloads
    @Synchronized
    fun send(message: Message, callback: SendCallback? = null) {
        val success = try {
            nextMessageData.forEach { (key, json) -> message.put(key, json) }
            val outbox = File(context.filesDir, OUTBOX).apply { mkdirs() }
            File(outbox, "${Config.currentTimeMillis()}-${count++}.msg").writeText(message.toString())
            nextMessageData.clear()
            true
        } catch (e: IOException) {
            TMCoreMediator.logException(e)
            false
        }
        callback?.onSent(success)
    }

    companion object {
        const val OUTBOX = "netperform_outbox"
    }
}
