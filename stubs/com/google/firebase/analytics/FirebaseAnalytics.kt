// Stand-in for Firebase Analytics' FirebaseAnalytics (library not served): logs each event it is given.
package com.google.firebase.analytics

import android.os.Bundle
import android.util.Log

class FirebaseAnalytics internal constructor() {

    fun logEvent(name: String, params: Bundle?) {
        Log.i(TAG, "logEvent $name ${params?.keySet()?.associateWith { params.get(it) } ?: "{}"}")
    }

    object Param {
        const val SCREEN_CLASS = "screen_class"
        const val SCREEN_NAME = "screen_name"
        const val VALUE = "value"
    }

    private companion object {
        const val TAG = "FirebaseAnalytics"
    }
}
