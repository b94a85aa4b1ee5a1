@file:JvmName("UtilsKt")

package com.veldato.coco.utils

/**
 * Returns Unix time in whole seconds.
 */
fun getActuallyTimeStamp(): Long {
    return System.currentTimeMillis() / 1000
}

/**
 * Counts both ends inclusively. Example: start 10, end 12 gives 3. A null start throws
 * NullPointerException.
 */
fun getElapsedTime(start: Long?, end: Long): Long{
    return (end - start!!) + 1
}
