/*
 * Carries two flags, Plus membership and tutorial completion, across Parcel boundaries, and
 * writeToParcel and createFromParcel must handle the fields in the same order.
 */
package com.yandex.plus.pay.api

import android.os.Parcel
import android.os.Parcelable

public data class Plus(val plus: Boolean, val tutorialCompleted: Boolean) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeByte((if (plus) 1 else 0).toByte())
            // writeValue puts a type tag before the boolean, so the reader has to use readValue
            // rather than readByte for this field.
            writeValue(tutorialCompleted)
        }
    }

    override fun describeContents(): Int = 0

    public companion object CREATOR : Parcelable.Creator<Plus> {
        override fun createFromParcel(parcel: Parcel): Plus {
            val plus = parcel.readByte() != 0.toByte()
            val tutorialCompleted: Boolean = parcel.readValue(Boolean::class.java.classLoader) as Boolean
            return Plus(plus, tutorialCompleted)
        }

        override fun newArray(size: Int): Array<Plus?> = arrayOfNulls(size)
    }
}
