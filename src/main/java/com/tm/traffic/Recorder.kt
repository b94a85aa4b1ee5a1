package com.tm.traffic

import com.tm.message.Message
import com.tm.monitoring.TMCoreMediator
import java.io.File

/**
 * Collects samples while recording; save appends them, one line each, to "<name>.rec" in the
 * app's files dir.
 */
internal class Recorder(private val name: String) {
    private var recording = false
    private val samples = mutableListOf<Sample>()

    fun start() {
        recording = true
    }

    fun pause() {
        recording = false
    }

    fun add(sample: Sample) {
        if (recording) samples.add(sample)
    }

    fun save() {
        if (samples.isEmpty()) return
        File(TMCoreMediator.getContext().filesDir, "$name.rec")
            .appendText(samples.joinToString("") { Message().put("s", it).toString() + "\n" })
        samples.clear()
    }
}
