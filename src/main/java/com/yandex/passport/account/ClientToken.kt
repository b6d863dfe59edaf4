/*
 * Pairs a client token with the id of the client it was issued for, and passes it through a Parcel
 * as two strings: value, then client id.
 */
package com.yandex.passport.account

import android.os.Parcel
import android.os.Parcelable

/**
 * A token the server issued to one client application ([decryptedClientId]) for an account.
 */
data class ClientToken(
    val value: String,
    val decryptedClientId: String
) : Parcelable {

    /**
     * The token value is masked, so logging the object does not print it.
     */
    override fun toString() = "ClientToken(value=***, decryptedClientId=$decryptedClientId)"

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(value)
        parcel.writeString(decryptedClientId)
    }

    /**
     * create and from build the same token; both exist for callers from Java.
     */
    companion object Factory {
        @JvmStatic
        fun create(value: String, decryptedClientId: String) = ClientToken(value, decryptedClientId)

        @JvmStatic
        fun from(value: String, decryptedClientId: String) = create(value, decryptedClientId)

        @JvmField
        val CREATOR = object : Parcelable.Creator<ClientToken> {
            // Reads the two strings in the order writeToParcel wrote them; a null string there
            // throws.
            override fun createFromParcel(parcel: Parcel) = ClientToken(parcel.readString()!!, parcel.readString()!!)

            override fun newArray(size: Int) = arrayOfNulls<ClientToken>(size)
        }
    }
}
