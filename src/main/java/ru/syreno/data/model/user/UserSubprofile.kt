/*
 * Gson model of a user subprofile, also passed as a Parcelable. `writeToParcel` and the private
 * constructor must keep the same field order and types. Birthday and gender travel as Serializable
 * values, while the nested parental control travels as its own Parcelable.
 */
package ru.syreno.data.model.user

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName as b_2

import org.joda.time.LocalDate

import ru.syreno.data.model.Gender

/**
 * `ageRestriction` is filled from the JSON key `ageRestrictionGroup`.
 */
data class UserSubprofile(
    @b_2("id") val id: Long,
    @b_2("name") val name: String,
    @b_2("avatarUrl") val avatarUrl: String?,
    @b_2("birthday") val birthday: LocalDate?,
    @b_2("gender") val gender: Gender?,
    @b_2("ageRestrictionGroup") val ageRestriction: Int,
    @b_2("parentalControl") val parentalControl: ParentalControl?
) : Parcelable {
    private constructor(parcel: Parcel) : this(
        parcel.readLong(),
        parcel.readString()!!,
        parcel.readString(),
        parcel.readSerializable() as? LocalDate,
        parcel.readSerializable() as? Gender,
        parcel.readInt(),
        parcel.readParcelable<ParentalControl>(ParentalControl::class.java.classLoader)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeString(name)
        parcel.writeString(avatarUrl)
        parcel.writeSerializable(birthday)
        parcel.writeSerializable(gender)
        parcel.writeInt(ageRestriction)
        parcel.writeParcelable(parentalControl, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<UserSubprofile> {
            override fun createFromParcel(parcel: Parcel): UserSubprofile {
                return UserSubprofile(parcel)
            }

            override fun newArray(size: Int): Array<UserSubprofile?> {
                return arrayOfNulls(size)
            }
        }
    }
}
