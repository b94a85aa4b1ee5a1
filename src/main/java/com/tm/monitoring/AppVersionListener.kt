/*
 * Callback that receives an app's old and new version numbers.
 */
package com.tm.monitoring

interface AppVersionListener {
    fun onAppVersionChanged(oldAppVersion: Int, newAppVersion: Int)
}
