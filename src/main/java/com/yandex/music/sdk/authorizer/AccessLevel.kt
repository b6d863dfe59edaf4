/*
 * Defines the two access levels and makes them Parcelable by writing the constant's name as a
 * string; CREATOR reads that name back with valueOf, so the constant names are what travels in the
 * Parcel.
 */
package com.yandex.music.sdk.authorizer

import android.os.Parcel
import android.os.Parcelable

/**
 * Уровень доступа авторизованного пользователя
 *
 */
enum class AccessLevel : Parcelable {
    /**
     * Уровень доступа пользователя - авторизован
     */
    AUTH,
    /**
     * Уровень доступа пользователя - авторизован и имеет подписку
     */
    SUBSCRIPTION;

    // Parcelable implementation
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AccessLevel> =
            object : Parcelable.Creator<AccessLevel> {
                override fun createFromParcel(parcel: Parcel): AccessLevel {
                    // Throws if the string read is null, because of the !!, or if no constant has
                    // that name.
                    return valueOf(parcel.readString()!!)
                }

                override fun newArray(size: Int): Array<AccessLevel?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
