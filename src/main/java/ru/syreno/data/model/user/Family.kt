/*
 * Family role flags of a user, read from JSON by Gson and passed between Android components as a
 * Parcelable. The private parcel constructor must read the two booleans in the same order that
 * `writeToParcel` writes them, or the flags would swap.
 */
package ru.syreno.data.model.user

import android.os.Parcel
import android.os.Parcelable

import app.utils2.readBoolean as readBooleanValue
import app.utils2.writeBoolean as writeBooleanValue

import com.google.gson.annotations.SerializedName as b_2

/**
 * Both flags default to false when no value is given.
 */
data class Family(
    @b_2("isAdmin") val isAdmin: Boolean = false,
    @b_2("canCreateSubProfile") val canCreateSubprofile: Boolean = false
) : Parcelable {
    private constructor(parcel: Parcel) : this(
        parcel.readBooleanValue(),
        parcel.readBooleanValue()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeBooleanValue(isAdmin)
        parcel.writeBooleanValue(canCreateSubprofile)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Family> {
            override fun createFromParcel(parcel: Parcel): Family {
                return Family(parcel)
            }

            override fun newArray(size: Int): Array<Family?> {
                return arrayOfNulls(size)
            }
        }
    }
}
