package com.tm.trace

import com.tm.core.Config
import com.tm.network.NetworkInformation
import com.tm.timeutil.DayUtils

/**
 * The trace of network classes the device was on: each change closes the running entry.
 */
object RATTrace {
    private val entries = mutableListOf<RATTraceEntry>()
    private var current: NetworkInformation.NetworkClass? = null
    private var since = 0L

    /**
     * Records that the device is on networkClass at time; a new class closes the running entry.
     */
    @JvmStatic
    @Synchronized
    fun update(networkClass: NetworkInformation.NetworkClass, time: Long) {
        if (networkClass == current) return
        current?.let { entries.add(RATTraceEntry(since, time - since, it)) }
        current = networkClass
        since = time
    }

    /**
     * The entries that start within the last days days (today included), the running one up to now.
     */
    @JvmStatic
    @Synchronized
    fun getEntriesForDays(days: Int): Iterable<RATTraceEntry> {
        val from = DayUtils.startOfDaysAgo(days - 1)
        val running = current?.let { RATTraceEntry(since, Config.currentTimeMillis() - since, it) }
        return (entries + listOfNotNull(running)).filter { it.timestamp >= from }
    }

    @JvmStatic
    @Synchronized
    fun clear() {
        entries.clear()
        current = null
    }
}
