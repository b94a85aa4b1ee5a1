/*
 * Failure variant of Response; its value type is Nothing, so it fits any Response result type.
 */
package com.ixvoza.netperformx.data

data class ErrorResponse<out E>(val error: E) : Response<Nothing, E>()
