/*
 * Holds a start and end timestamp pair as a Parcelable. isInRange is inclusive at both ends, so
 * with 10..20 both 10 and 20 match.
 */
package com.veldato.coco.utils

import android.os.Parcel
import android.os.Parcelable

// A simple class to hold a start and end date pair as long values.
class DateRange(var start: Long, var end: Long) : Parcelable {

    /**
     * Reads the longs in the order writeToParcel writes them: start, then end.
     */
    constructor(`in`: Parcel) : this(`in`.readLong(), `in`.readLong())

    fun isInRange(date: Long): Boolean {
        return date in start..end
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(this.start)
        dest.writeLong(this.end)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DateRange> {
        override fun createFromParcel(parcel: Parcel): DateRange {
            return DateRange(parcel)
        }

        override fun newArray(size: Int): Array<DateRange?> {
            return arrayOfNulls(size)
        }
    }
}
