/*
 * Carries a user's account profile across processes as an Android Parcelable. writeToParcel and
 * CREATOR.createFromParcel must list the fields in exactly the same order, because a Parcel is
 * read back in sequence with no field names. Nullable strings and the phone are written directly,
 * the phone list is written as a typed list, and the three nullable flags go through writeValue so
 * that null survives the trip.
 */
package com.yandex.plus.pay.api

import android.os.Parcel
import android.os.Parcelable
import java.util.Date

data class Account(
    val uid: String,
    val login: String,
    val fullName: String?,
    val firstName: String?,
    val secondName: String?,
    val birthday: Date?,
    val phone: Phone?,
    val passportPhones: Collection<Phone>,
    val geoRegion: Int?,
    val serviceAvailable: Boolean?,
    val hostedUser: Boolean?,
    val hasInfoForAppMetrica: Boolean?,
    val now: Date?,
) : Parcelable {

    // Missing dates and region are written as 0 and read back as null.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(uid)
        parcel.writeString(login)
        parcel.writeString(fullName)
        parcel.writeString(firstName)
        parcel.writeString(secondName)
        parcel.writeLong(birthday?.time ?: 0L)
        parcel.writeParcelable(phone, flags)
        // The collection is copied to a List for writeTypedList; on read, createTypedArrayList
        // rebuilds it and filterNotNull drops any null entries.
        parcel.writeTypedList(passportPhones.toList())
        parcel.writeInt(geoRegion ?: 0)
        // writeValue records a type tag with the value, so null, true and false all read back as
        // written via readValue with a Boolean cast.
        parcel.writeValue(serviceAvailable)
        parcel.writeValue(hostedUser)
        parcel.writeValue(hasInfoForAppMetrica)
        parcel.writeLong(now?.time ?: 0L)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<Account> {
        /**
         * uid and login are read with !!, so a parcel where either was written as null fails here
         * with a NullPointerException.
         */
        override fun createFromParcel(parcel: Parcel): Account = Account(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readLong().takeIf { it != 0L }?.let(::Date),
            parcel.readParcelable(Phone::class.java.classLoader),
            parcel.createTypedArrayList(Phone.CREATOR)!!.filterNotNull(),
            parcel.readInt().takeIf { it != 0 },
            parcel.readValue(Boolean::class.java.classLoader) as? Boolean,
            parcel.readValue(Boolean::class.java.classLoader) as? Boolean,
            parcel.readValue(Boolean::class.java.classLoader) as? Boolean,
            parcel.readLong().takeIf { it != 0L }?.let(::Date)
        )

        override fun newArray(size: Int): Array<Account?> = arrayOfNulls(size)
    }
}
