/*
 * Wraps a master token string that may be absent and parcels it as one nullable string. fromString
 * is reached directly or through any of the three Factory methods. It maps null, empty and "-" to
 * a null value, while getValueOrDash writes absence back as "-". So fromString(getValueOrDash())
 * returns an equal token, and fromString("abc") keeps "abc".
 */
package com.yandex.passport.account

import android.os.Parcel
import android.os.Parcelable
import com.yandex.passport.internal.network.exceptions.InvalidTokenException

data class MasterToken(val value: String?) : Parcelable {

    @Throws(InvalidTokenException::class)
    fun getValueOrThrow(): String {
        return value ?: throw InvalidTokenException()
    }

    fun getValueOrDash(): String {
        return value ?: "-"
    }

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, i: Int) {
        parcel.writeString(value)
    }

    class Factory {
        fun from(value: String?) = fromString(value)

        fun fromString(value: String?) = Companion.fromString(value)

        fun create(value: String?) = fromString(value)
    }

    companion object {
        @JvmField
        val factory = Factory()

        @JvmField
        val CREATOR = object : Parcelable.Creator<MasterToken> {
            // The constructor is called directly here, so a parceled "-" or empty string would be
            // kept as it is rather than normalized.
            override fun createFromParcel(parcel: Parcel) = MasterToken(parcel.readString())

            override fun newArray(size: Int) = arrayOfNulls<MasterToken?>(size)
        }

        fun fromString(value: String?) = MasterToken(
                if (value.isNullOrEmpty() || value == "-") {
                    null
                } else {
                    value
                }
        )
    }
}
