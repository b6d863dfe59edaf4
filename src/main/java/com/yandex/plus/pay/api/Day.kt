/*
 * A Duration counted in days that is written to a Parcel as a single int and rebuilt from it.
 */
package com.yandex.plus.pay.api

import android.os.Parcel
import android.os.Parcelable

/**
 * num is passed to the Duration constructor with DAY as the type. Because Day is a data class, two
 * Day values with equal num are equal.
 */
data class Day(val num: Int) : Duration(
    num = num,
    type = DurationType.DAY
) {

    override fun writeToParcel(
        dest: Parcel,
        flags: Int,
    ) {
        dest.writeInt(num)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Day> = object : Parcelable.Creator<Day> {
            override fun createFromParcel(
                parcel: Parcel,
            ): Day {
                return Day(
                    num = parcel.readInt()
                )
            }

            override fun newArray(size: Int): Array<Day?> {
                return arrayOfNulls(size)
            }
        }
    }
}
