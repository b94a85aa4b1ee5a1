package com.ixvoza.netperform.data

import com.tm.monitoring.TMCoreMediator

object DataCollector {
    /**
     * Queues the JSON string under key for the next message the core sends; false when the core
     * is not started.
     */
    @JvmStatic
    fun addCustomDataToNextMessage(key: String, json: String): Boolean {
        if (TMCoreMediator.getStartedInstance() == null) return false
        TMCoreMediator.getMessageSender().addToNextMessage(key, json)
        return true
    }
}
