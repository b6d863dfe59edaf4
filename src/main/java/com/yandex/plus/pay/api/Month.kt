/*
 * A Duration counted in months that is written to a Parcel as a single int and rebuilt from it.
 */
package com.yandex.plus.pay.api

import android.os.Parcel
import android.os.Parcelable

/**
 * num is passed to the Duration constructor with MONTH as the type. Because Month is a data class,
 * two Month values with equal num are equal.
 */
data class Month(val num: Int) : Duration(
    num = num,
    type = DurationType.MONTH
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
        val CREATOR: Parcelable.Creator<Month> = object : Parcelable.Creator<Month> {
            override fun createFromParcel(
                parcel: Parcel,
            ): Month {
                return Month(
                    num = parcel.readInt()
                )
            }

            override fun newArray(size: Int): Array<Month?> {
                return arrayOfNulls(size)
            }
        }
    }
}
