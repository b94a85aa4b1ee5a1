package com.tm.trace

import com.tm.core.Config
import com.tm.network.NetworkInformation
import com.tm.timeutil.DayUtils
import java.util.Calendar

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
        return (entries + listOfNotNull(running)).flatMap { byDay(it) }.filter { it.timestamp >= from }
    }

    /**
     * The entry cut at local midnights, each piece stamped with the start of its day; an entry
     * that has only just started is one piece of no time.
     */
    private fun byDay(entry: RATTraceEntry): List<RATTraceEntry> {
        val pieces = mutableListOf<RATTraceEntry>()
        val end = entry.timestamp + entry.duration
        var start = entry.timestamp
        do {
            val day = DayUtils.setStartOfDay(Calendar.getInstance().apply { timeInMillis = start })
            val dayStart = day.timeInMillis
            val next = day.apply { add(Calendar.DAY_OF_YEAR, 1) }.timeInMillis
            pieces.add(RATTraceEntry(dayStart, minOf(end, next) - start, entry.getNetworkClass()))
            start = next
        } while (start < end)
        return pieces
    }

    @JvmStatic
    @Synchronized
    fun clear() {
        entries.clear()
        current = null
    }
}
