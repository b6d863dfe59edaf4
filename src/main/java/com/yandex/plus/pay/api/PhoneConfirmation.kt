/*
 * Records whether a phone is confirmed and how many tries remain, as a Parcelable value compared
 * field by field.
 */
package com.yandex.plus.pay.api

import android.os.Parcel
import android.os.Parcelable

class PhoneConfirmation(
    val confirmed: Boolean,
    val triesLeft: Int,
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // confirmed travels as a single byte, 1 or 0, ahead of triesLeft; the reader takes any
        // nonzero byte as true.
        parcel.writeByte((if (confirmed) 1 else 0).toByte())
        parcel.writeInt(triesLeft)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PhoneConfirmation) return false

        if (confirmed != other.confirmed) return false
        if (triesLeft != other.triesLeft) return false

        return true
    }

    override fun hashCode(): Int {
        // Example: confirmed true and triesLeft 3 give 31*1+3 = 34, while confirmed false with 3
        // tries gives 3.
        var result = if (confirmed) 1 else 0
        result = 31 * result + triesLeft
        return result
    }

    override fun toString(): String {
        return "PhoneConfirmation(confirmed=$confirmed, triesLeft=$triesLeft)"
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<PhoneConfirmation> {
            override fun createFromParcel(parcel: Parcel) = PhoneConfirmation(
                confirmed = parcel.readByte() != 0.toByte(),
                triesLeft = parcel.readInt(),
            )

            override fun newArray(size: Int) = arrayOfNulls<PhoneConfirmation>(size)
        }
    }
}
