/*
 * A duration counted in years. Only the count is parcelled, because the DurationType is implied by
 * the class.
 */
package com.yandex.plus.pay.api

import android.os.Parcel
import android.os.Parcelable

data class Year(val num: Int) : Duration(num, DurationType.YEAR) {
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(num)
    }

    companion object CREATOR : Parcelable.Creator<Year> {
        /**
         * Reads back the one int that writeToParcel wrote; for example, Year(1) is stored as 1 and
         * rebuilt as Year(1).
         */
        override fun createFromParcel(parcel: Parcel): Year {
            return Year(
                num = parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<Year?> = arrayOfNulls(size)
    }
}
