/*
 * Wraps a phone number string as a Parcelable value that compares, hashes and prints by that
 * number alone.
 */
package com.yandex.plus.pay.api

import android.os.Parcel
import android.os.Parcelable

class Phone(
    val number: String,
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The number is the whole payload; createFromParcel reads one string back and requires it
        // to be non-null.
        parcel.writeString(number)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Phone) return false

        if (number != other.number) return false

        return true
    }

    override fun hashCode(): Int {
        // Uses the string's hash directly, so equal numbers always give equal hashes.
        return number.hashCode()
    }

    override fun toString(): String {
        return "Phone(number=$number)"
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Phone?> {
            override fun createFromParcel(parcel: Parcel): Phone? = Phone(
                number = parcel.readString()!!,
            )

            override fun newArray(size: Int) = arrayOfNulls<Phone>(size)
        }
    }
}
