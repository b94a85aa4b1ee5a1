package com.tm.stats

/**
 * Minimum, maximum and mean of the signal levels seen.
 */
class SignalStats {
    private val levels = mutableListOf<Int>()

    fun add(level: Int) {
        levels.add(level)
    }

    /**
     * "min|max|mean", empty when nothing was seen.
     */
    fun getSummary(): String =
        if (levels.isEmpty()) "" else "${levels.min()}|${levels.max()}|${levels.sum() / levels.size}"
}
