package com.tm.server.tasks

import org.json.JSONObject

object TaskParser {
    /**
     * The "tasks" array's entries that name a task; others are skipped.
     */
    @JvmStatic
    fun parse(serverResponse: JSONObject): List<Task> {
        val tasks = serverResponse.optJSONArray("tasks") ?: return emptyList()
        return (0 until tasks.length()).mapNotNull { i ->
            tasks.optJSONObject(i)?.takeIf { it.has("task") }
                ?.let { Task(it.getString("task"), it.optJSONObject("params") ?: JSONObject()) }
        }
    }
}
