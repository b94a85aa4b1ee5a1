@file:JvmName("ExternalDataKt")

package com.ixvoza.netperformx

/**
 * Accepts only String, Int, Boolean, Long, Float or null. Any other type, Double included, throws
 * IllegalArgumentException, so nothing is returned.
 */
fun externalDataOf(vararg pairs: Pair<String, Any?>) = ExternalData().apply {
    pairs.forEach { (key, value) ->
        when (value) {
            is String -> this.putString(key, value)
            is Int -> this.putInt(key, value)
            is Boolean -> this.putBoolean(key, value)
            is Long -> this.putLong(key, value)
            is Float -> this.putFloat(key, value)
            null -> this.putNull(key)
            else -> throw IllegalArgumentException(
                "Illegal value type ${value.javaClass.canonicalName} for key \"$key\""
            )

        }
    }
}
