package com.tm.tasks.remote

/**
 * A task sent to the core from outside, as the task log records it.
 */
class RemoteTask(
    val id: Long,
    val timestamp: Long,
    val lastProcessedTimestamp: Long,
    val maxAge: Long,
    val source: Source,
    val campaignId: String
) {
    enum class Source(val key: String) { SERVER("srv") }
}
