/*
 * Callback for a configuration error, given its code and files version.
 */
package com.tm.monitoring

interface MonitoringListener {
    fun onConfigError(errorCode: Int, filesVersion: Int)
}
