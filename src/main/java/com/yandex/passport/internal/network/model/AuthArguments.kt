package com.yandex.passport.internal.network.model

import android.os.Parcel
import android.os.Parcelable

/**
 * What the server asks for when a sign-in needs the user to confirm a payment first: the page to
 * open, the context the confirmation belongs to, and the applications that may confirm it.
 */
data class AuthArguments(
    val paymentAuthUrl: String,
    val paymentAuthContextId: String,
    val paymentAuthAppIds: List<String>
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(paymentAuthUrl)
        parcel.writeString(paymentAuthContextId)
        parcel.writeStringList(paymentAuthAppIds)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<AuthArguments> {
            override fun createFromParcel(parcel: Parcel) = AuthArguments(
                parcel.readString()!!, parcel.readString()!!, parcel.createStringArrayList()!!
            )

            override fun newArray(size: Int) = arrayOfNulls<AuthArguments>(size)
        }
    }
}
