/*
 * Parcelable wrapper around one subprofile id that is written and read as a single long.
 */
package ru.syreno.data.model.user

import android.os.Parcel
import android.os.Parcelable

data class UserSubprofileId(
    @JvmField val id: Long
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeLong(id)
    }

    /**
     * Because the companion object is named CREATOR, Android finds it as the class's static
     * `CREATOR` field.
     */
    companion object CREATOR : Parcelable.Creator<UserSubprofileId> {
        override fun createFromParcel(parcel: Parcel): UserSubprofileId {
            return UserSubprofileId(id = parcel.readLong())
        }

        override fun newArray(size: Int): Array<UserSubprofileId?> {
            return arrayOfNulls(size)
        }
    }
}
