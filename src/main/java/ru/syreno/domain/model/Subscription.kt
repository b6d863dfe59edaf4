/*
 * Wraps a subscription string as a Parcelable, writing that single string and reading it back
 * through a private parcel constructor.
 */
package ru.syreno.domain.model

import android.os.Parcel
import android.os.Parcelable

data class Subscription(
    val subscription: String
) : Parcelable {
    /**
     * This constructor is reachable only through CREATOR, and its !! fails on a null string.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(subscription)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Subscription> {
        override fun createFromParcel(parcel: Parcel): Subscription {
            return Subscription(parcel)
        }

        override fun newArray(size: Int): Array<Subscription?> {
            return arrayOfNulls(size)
        }
    }
}
