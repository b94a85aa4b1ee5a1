package com.ixvoza.netperform

/**
 * State callbacks of the NetPerform core.
 */
interface NetPerformStateListener {
    fun onStarted()
    fun onStopped()
    fun onError(error: Error)
    fun onPersonalizationUpdated()
    fun onPersonalizedStarted()
    fun onPersonalizedStopped()

    /**
     * Errors the core reports through onError.
     */
    enum class Error {
        /** The host app's manifest lacks the core's service or job service: the core does not start. */
        SERVICES_NOT_DECLARED
    }
}
