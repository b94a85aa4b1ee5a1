package com.ixvoza.netperformx.time

import app.time.DateTimeUtils
import java.time.LocalDateTime

data class TimeSpan(val start: LocalDateTime, val end: LocalDateTime) {

    val startTs: Long
        get() = DateTimeUtils.instance.toEpochMillis(start)

    val endTs: Long
        get() = DateTimeUtils.instance.toEpochMillis(end)

    constructor(startTs: Long, endTs: Long): this(
        DateTimeUtils.instance.fromEpochMillis(startTs),
        DateTimeUtils.instance.fromEpochMillis(endTs)
    )
}
