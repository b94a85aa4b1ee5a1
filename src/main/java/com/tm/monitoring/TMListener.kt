/*
 * Passes each download or upload speed, in bits per millisecond, to every listener in
 * backgroundSpeedListener in list order, on the calling thread; with no listener registered the
 * value is dropped.
 */
package com.tm.monitoring

/**
 * Hands the speeds the core estimates to the registered listeners.
 */
class TMListener {
    val backgroundSpeedListener: MutableList<BackgroundSpeedListener> = mutableListOf()

    fun reportDownloadSpeed(bitsPerMs: Long) {
        backgroundSpeedListener.forEach { it.onDownloadSpeed(bitsPerMs) }
    }

    fun reportUploadSpeed(bitsPerMs: Long) {
        backgroundSpeedListener.forEach { it.onUploadSpeed(bitsPerMs) }
    }

    interface BackgroundSpeedListener {
        fun onDownloadSpeed(bitsPerMs: Long)
        fun onUploadSpeed(bitsPerMs: Long)
    }
}
