/*
 * Successful variant of Response; get() returns data, and its error type is Nothing.
 */
package com.ixvoza.netperformx.data

data class Success<out T>(val data: T) : Response<T, Nothing>() {
    override fun get(): T = data
}
