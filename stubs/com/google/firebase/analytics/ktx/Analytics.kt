// Stand-in for Firebase Analytics' ktx extension (library not served): one shared analytics instance.
package com.google.firebase.analytics.ktx

import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.ktx.Firebase

private val instance by lazy { FirebaseAnalytics() }

val Firebase.analytics: FirebaseAnalytics
    get() = instance
