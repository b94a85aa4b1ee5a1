/*
 * Parses a server response string into JSON, checks status, length and I/O error text, and
 * extracts tasks and the server timestamp. Empty or malformed input becomes an empty object, which
 * fails validation.
 */
package com.tm.txflags.response

import com.tm.server.tasks.ServerTime
import com.tm.server.tasks.Task
import com.tm.server.tasks.TaskParser
import org.json.JSONException
import org.json.JSONObject

/**
 * Tasks in server responses are defined by having "tasks" array defined.
 * Example:
 * {
 * "status":200,
 * "length":16523,
 * "error":"",
 * "data":[],
 * "tasks":
 * [
 * {
 * "task":"send",
 * "params":{
 * "mode":"advanced",
 * "ids":[
 * "0",
 * "1",
 * "2"
 * ],
 * "pids":[
 * "0"
 * ],
 * "interval": 60000
 * },
 * "server_epoch":1460492155774
 * }
 * ]
 * }
 */
class ServerResponseParser {

    /**
     * Passes only for status 200, an I/O error text with no characters and a positive length, e.g.
     * status 200 with length 16523.
     */
    fun isResponseValid(ioException: String, serverResponse: JSONObject): Boolean {
        val status: Int = getStatus(serverResponse)
        val length: Int = getLength(serverResponse)
        return hasValidStatusAndLength(ioException, status, length)
    }

    /**
     * A response without a "tasks" key yields an empty list instead of calling TaskParser.
     */
    fun parseTasks(serverResponse: JSONObject): List<Task> {
        return if (serverResponse.has("tasks")) {
            TaskParser.parse(serverResponse)
        } else emptyList()
    }

    fun hasValidStatusAndLength(ioException: String, status:Int, length:Int): Boolean {
        return status == 200 && ioException.length == 0 && length > 0
    }

    fun parseJson(serverResponse: String): JSONObject {
        return try {
            if (serverResponse.length > 0) JSONObject(serverResponse) else JSONObject()
        }
        catch (je:JSONException) {
            JSONObject()
        }
    }

    fun parseTimestamp(serverResponse: JSONObject):Long {
        return ServerTime.fromJson(serverResponse).timestamp
    }

    private fun getStatus(json: JSONObject): Int {
        // A missing or non-numeric status reads as -1 and a missing length as 0, so neither passes
        // validation.
        return json.optInt(STATUS_KEY, -1)
    }

    private fun getLength(json: JSONObject): Int {
        return json.optInt(STATUS_LENGTH)
    }


    companion object {
        private const val STATUS_KEY = "status"
        private const val STATUS_LENGTH = "length"
    }
}
