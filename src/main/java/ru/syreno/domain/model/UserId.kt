/*
 * Wraps a numeric user id as a Parcelable, writing the single long value and reading it back the
 * same way.
 */
package ru.syreno.domain.model

import android.os.Parcel
import android.os.Parcelable

data class UserId(val userId: Long) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.writeLong(userId)

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UserId> = UserIdCreator()

        private class UserIdCreator : Parcelable.Creator<UserId> {
            override fun newArray(size: Int) = arrayOfNulls<UserId?>(size)

            // The long is a primitive, so no null check is needed, unlike the string-based ids.
            override fun createFromParcel(parcel: Parcel) = UserId(parcel.readLong())
        }
    }
}
