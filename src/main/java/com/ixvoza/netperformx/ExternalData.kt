/*
 * Gathers key/value pairs in insertion order, turns them into a JSON object string and passes that
 * string to DataCollector under a key. externalDataOf fills an instance by sending each value, by
 * its runtime type, to the matching put method. send reports the collector's answer as a Response.
 */
package com.ixvoza.netperformx

import com.ixvoza.netperform.data.DataCollector
import com.ixvoza.netperformx.data.Cause
import com.ixvoza.netperformx.data.ErrorResponse
import com.ixvoza.netperformx.data.Response
import com.ixvoza.netperformx.data.Success
import org.json.JSONObject

class ExternalData (private val pairs: MutableList<Pair<String, Any?>> = mutableListOf()){

    private fun add(pair: Pair<String, Any?>) {
        pairs.add(pair)
    }

    fun putBoolean(key: String, value: Boolean?) = add(key to value)

    fun putFloat(key: String, value: Float?) = add(key to value)

    fun putInt(key: String, value: Int?) = add(key to value)

    fun putLong(key: String, value: Long?) = add(key to value)

    internal fun putNull(key: String) = add(key to null)

    fun putString(key: String, value: String?) = add(key to value)


    fun send(key: String = DEFAULT_KEY): Response<Boolean, Cause> = try {
        // The payload is the JSON text from toString. A false return maps to NetPerformInactive,
        // and any exception maps to NonRecoverableProblem.
        when (val isAdded = DataCollector.addCustomDataToNextMessage(key, toString())){
            true -> Success(data = isAdded)
            else -> ErrorResponse(error = Cause.NetPerformInactive)
        }
    } catch (e: Exception){
        ErrorResponse(error = Cause.NonRecoverableProblem(e))
    }
    /**
     * Null values are written as JSONObject.NULL so the key stays in the output. A repeated key
     * keeps only its last value, because put replaces it.
     */
    override fun toString(): String {
        return JSONObject().also { jsonObject ->
            pairs.forEach { jsonObject.put(it.first, it.second ?: JSONObject.NULL) }
        }.toString()
    }

    companion object {
        private const val DEFAULT_KEY = "netperformx"
    }
}

fun externalDataOf(vararg pairs: Pair<String, Any?>) = ExternalData().apply {
    pairs.forEach { (key, value) ->
        when (value) {
            is String -> this.putString(key, value)
            is Int -> this.putInt(key, value)
            is Boolean -> this.putBoolean(key, value)
            is Long -> this.putLong(key, value)
            is Float -> this.putFloat(key, value)
            // Only String, Int, Boolean, Long, Float and null are accepted. A Double such as 1.5
            // falls to the else branch and throws.
            null -> this.putNull(key)
            else -> throw IllegalArgumentException(
                "Illegal value type ${value.javaClass.canonicalName} for key \"$key\""
            )

        }
    }
}
