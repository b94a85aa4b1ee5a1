package com.tm.observer

interface TrafficListener {
    /**
     * Traffic sampling should pause.
     */
    fun onSuspend()
}
