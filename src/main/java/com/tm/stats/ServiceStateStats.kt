package com.tm.stats

/**
 * How often each service state was seen.
 */
class ServiceStateStats {
    private val counts = sortedMapOf<Int, Int>()

    fun add(state: Int) {
        counts[state] = (counts[state] ?: 0) + 1
    }

    /**
     * "state:count" pairs joined with "|", e.g. "0:3|1:1".
     */
    fun getSummary(): String = counts.entries.joinToString("|") { "${it.key}:${it.value}" }
}
