/*
 * Holds the authorizer's account data and makes it Parcelable so it can be passed across process
 * or component boundaries. writeToParcel and createFromParcel must handle the fields in exactly
 * the same order: uid, the four flags through ParcelUtils booleans, the expire time as a long,
 * then region.
 */
package com.yandex.music.sdk.authorizer.data

import android.os.Parcel
import android.os.Parcelable
import mapping.ParcelUtils
import java.util.Date

data class User(
    val uid: String,
    val hasSubscription: Boolean,
    val canPlayHq: Boolean,
    val canPlayPremium: Boolean,
    val canPlayFull: Boolean,
    val expireDate: Date?,
    val region: Int
) : Parcelable {

    fun hasValidUid(): Boolean {
        return uid != "" && uid != "0"
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(uid)
        ParcelUtils.writeBoolean(parcel, hasSubscription)
        ParcelUtils.writeBoolean(parcel, canPlayHq)
        ParcelUtils.writeBoolean(parcel, canPlayPremium)
        ParcelUtils.writeBoolean(parcel, canPlayFull)
        // -1 marks a missing expire date
        parcel.writeLong(expireDate?.time ?: -1)
        parcel.writeInt(region)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<User> {
        override fun createFromParcel(parcel: Parcel): User {
            // Fields are read in the order they were written. Any stored expire time of 0 or less,
            // including the -1 written for a null date, comes back as null.
            return User(
                parcel.readString()!!,
                ParcelUtils.readBoolean(parcel),
                ParcelUtils.readBoolean(parcel),
                ParcelUtils.readBoolean(parcel),
                ParcelUtils.readBoolean(parcel),
                parcel.readLong().let { if (it > 0) Date(it) else null },
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<User?> {
            return arrayOfNulls(size)
        }
    }
}
