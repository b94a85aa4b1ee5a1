package com.tm.trace

import com.tm.network.NetworkInformation

/**
 * Time spent on one network class, from timestamp for duration ms.
 */
class RATTraceEntry(val timestamp: Long, val duration: Long, private val networkClass: NetworkInformation.NetworkClass) {
    fun getNetworkClass(): NetworkInformation.NetworkClass = networkClass
}
