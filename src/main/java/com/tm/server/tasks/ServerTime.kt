package com.tm.server.tasks

import org.json.JSONObject

/**
 * The server's clock ("server_epoch", ms), given at the top of a reply or with its tasks; -1 when
 * absent.
 */
class ServerTime(val timestamp: Long) {
    companion object {
        @JvmStatic
        fun fromJson(serverResponse: JSONObject): ServerTime {
            if (serverResponse.has(KEY)) return ServerTime(serverResponse.optLong(KEY, -1))
            val tasks = serverResponse.optJSONArray("tasks")
            val withTime = tasks?.let { (0 until it.length()).mapNotNull(it::optJSONObject).firstOrNull { t -> t.has(KEY) } }
            return ServerTime(withTime?.optLong(KEY, -1) ?: -1)
        }

        private const val KEY = "server_epoch"
    }
}
