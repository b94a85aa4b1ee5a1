package com.tm.server.tasks

import org.json.JSONObject

/**
 * A task the server asks for, e.g. "send" with its params.
 */
class Task(val name: String, val params: JSONObject)
