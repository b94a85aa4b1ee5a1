/*
 * Logs analytics events through the analytics instance held by CocoApp, attaching one Bundle that
 * setDefaultParams and addParam fill in. The Bundle is never cleared, so every event carries
 * whatever screen and value params earlier calls left in it.
 */
package com.veldato.coco.analytics

import android.os.Bundle

import com.google.firebase.analytics.FirebaseAnalytics
import com.veldato.coco.CocoApp

object FirebaseAnalyticsSender {

    /**
     * Shared by all calls. putString replaces an earlier value under the same key.
     */
    private var params = Bundle()

    fun sendAnalyticsEvent(eventName: String) {
        CocoApp.instance.getFirebaseAnalyticsInstance().logEvent(eventName, params)
    }

    fun setDefaultParams(className: String, screenName: String) {
        params.putString(FirebaseAnalytics.Param.SCREEN_CLASS, className)
        params.putString(FirebaseAnalytics.Param.SCREEN_NAME, screenName)
    }

    fun addParam(paramValue: String) {
        params.putString(FirebaseAnalytics.Param.VALUE, paramValue)
    }

}
