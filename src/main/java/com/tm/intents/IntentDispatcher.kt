package com.tm.intents

import android.content.Intent

/**
 * Passes every intent the core's service receives to the registered listeners.
 */
class IntentDispatcher {
    private val listeners = mutableListOf<IntentListener>()

    fun addListener(listener: IntentListener) {
        listeners.add(listener)
    }

    fun dispatch(intent: Intent) {
        listeners.forEach { it.onIntent(intent) }
    }
}
