/*
 * Sealed result type with Success and ErrorResponse variants; the helpers read either side as a
 * nullable value and chain steps that stop at the first error.
 */
package com.ixvoza.netperformx.data

sealed class Response<out T, out E> {
    open fun get(): T? = null
    fun isSuccess() = this is Success<*>
    fun isError() = this is ErrorResponse<*>
    fun getOrNull() = (this as? Success<T>)?.data
    fun errorOrNull() = (this as? ErrorResponse<E>)?.error
}

fun <T, E> Response<T, E>.getOrDefault(default: T) = when (this) {
    is Success -> data
    else -> default
}

fun <T, E, T2> Response<T, E>.andThen(transform: (T) -> Response<T2, E>): Response<T2, E> = when (this) {
    is Success -> transform(this.data)
    is ErrorResponse -> this
}

/**
 * Keeps this error if there is one; otherwise returns the given response and drops this success
 * value.
 */
fun <T, E> Response<T, E>.and(
    response: Response<T, E>,
): Response<T, E> = when (this) {
    is Success -> response
    is ErrorResponse -> this
}
