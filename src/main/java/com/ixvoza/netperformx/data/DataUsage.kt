/*
 * Holds received and sent byte counts; the total is their sum, recomputed on each access.
 */
package com.ixvoza.netperformx.data

data class DataUsage(val rxBytes: Long = 0, val txBytes: Long = 0) {
    val totalBytes: Long
        get() = rxBytes + txBytes

    companion object
}
