package com.tm.txflags

/**
 * Told whether a message was handed over for transmission.
 */
fun interface SendCallback {
    fun onSent(success: Boolean)
}
