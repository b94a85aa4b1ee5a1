package com.tm.traffic

import android.net.TrafficStats

/**
 * Keeps the device's total traffic since start, taken at each update.
 */
internal class Sampler {
    private var running = false
    private var startRx = 0L
    private var startTx = 0L
    private var lastRx = 0L
    private var lastTx = 0L

    fun start() {
        startRx = TrafficStats.getTotalRxBytes()
        startTx = TrafficStats.getTotalTxBytes()
        lastRx = startRx
        lastTx = startTx
        running = true
    }

    fun pause() {
        running = false
    }

    fun stop() {
        if (running) update()
        running = false
    }

    /**
     * True while running and the totals moved since the last update.
     */
    fun hasUpdate(): Boolean =
        running && (TrafficStats.getTotalRxBytes() != lastRx || TrafficStats.getTotalTxBytes() != lastTx)

    fun update() {
        lastRx = TrafficStats.getTotalRxBytes()
        lastTx = TrafficStats.getTotalTxBytes()
    }

    /**
     * Bytes received and sent between start and the last update: rx{..}tx{..}.
     */
    fun appendReport(builder: StringBuilder) {
        builder.append("rx{").append(lastRx - startRx).append("}tx{").append(lastTx - startTx).append('}')
    }
}
