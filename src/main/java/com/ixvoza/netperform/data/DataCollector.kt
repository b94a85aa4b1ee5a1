package com.ixvoza.netperform.data

import com.tm.monitoring.ErrorLogger

object DataCollector {
    /**
     * Queues the JSON string under key for the next message the core sends; false when the core
     * is not started.
     */
    @JvmStatic
    fun addCustomDataToNextMessage(key: String, json: String): Boolean {
        if (ErrorLogger.getStartedInstance() == null) return false
        ErrorLogger.getMessageSender().addToNextMessage(key, json)
        return true
    }
}
