/*
 * Callback for each intent the core's service hands to IntentDispatcher.
 */
package com.tm.intents

import android.content.Intent

interface IntentListener {
    fun onIntent(intent: Intent)
}
