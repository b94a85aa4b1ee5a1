/*
 * Pairs a start and end LocalDateTime, converting each to and from epoch milliseconds through
 * DateTimeUtils on every access.
 */
package com.ixvoza.netperformx.time

import app.time.DateTimeUtils
import java.time.LocalDateTime

data class TimeSpan(val start: LocalDateTime, val end: LocalDateTime) {

    val startTs: Long
        get() = DateTimeUtils.run { start.toEpochMillis() }

    val endTs: Long
        get() = DateTimeUtils.run { end.toEpochMillis() }

    /**
     * Builds the span from epoch-millisecond timestamps.
     */
    constructor(startTs: Long, endTs: Long): this(
        DateTimeUtils.fromEpochMillis(startTs),
        DateTimeUtils.fromEpochMillis(endTs)
    )
}
