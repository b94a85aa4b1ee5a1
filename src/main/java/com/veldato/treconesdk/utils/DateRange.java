/*
 * A start and end timestamp in milliseconds, fixed once made, bounding a read window or a single
 * day.
 */
package com.veldato.treconesdk.utils;

public class DateRange {

    private long start;
    private long end;

    public DateRange(long start, long end) {
        this.start = start;
        this.end = end;
    }

    public long getStart() {
        return start;
    }

    public long getEnd() {
        return end;
    }
}
