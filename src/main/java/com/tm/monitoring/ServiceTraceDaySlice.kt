/*
 * Adds up time per network class within one day. add sums repeated entries for the same class, and
 * getDurations returns the live map in the classes' natural order.
 */
package com.tm.monitoring

import com.tm.network.NetworkInformation

/**
 * Time per network class within one day.
 */
class ServiceTraceDaySlice {
    private val durations = sortedMapOf<NetworkInformation.NetworkClass, Long>()

    fun add(networkClass: NetworkInformation.NetworkClass, duration: Long) {
        durations[networkClass] = (durations[networkClass] ?: 0L) + duration
    }

    fun getDurations(): Map<NetworkInformation.NetworkClass, Long> = durations
}
