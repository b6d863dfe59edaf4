/*
 * A duration counted in weeks. The type is fixed by the class, so only the count travels through
 * the parcel.
 */
package com.yandex.plus.pay.api

import android.os.Parcel
import android.os.Parcelable

data class Week(val num: Int) : Duration(num, DurationType.WEEK) {
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(num)
    }

    companion object CREATOR : Parcelable.Creator<Week> {
        /**
         * A single readInt mirrors the single writeInt; for example, Week(3) round-trips as the
         * int 3.
         */
        override fun createFromParcel(parcel: Parcel): Week {
            return Week(
                num = parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<Week?> = arrayOfNulls(size)
    }
}
