/*
 * Carries the uid whose account gets a phone bound, an optional prefilled phone number and whether
 * the user may edit it. Foreign PassportBindPhoneProperties come in through from, and the whole
 * value passes through a Parcel.
 */
package com.yandex.passport.account

import android.os.Parcel
import android.os.Parcelable
import com.yandex.passport.api.PassportBindPhoneProperties

/**
 * The account to bind a phone to; the phone may be given beforehand, and then whether the user
 * may change it.
 */
data class BindPhoneProperties(
    override val uid: Uid,
    val phoneNumber: String? = null,
    val isPhoneEditable: Boolean = true
) : PassportBindPhoneProperties, Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The uid goes first, through its own writer, because CREATOR reads it with Uid.CREATOR
        // before the phone and the flag.
        uid.writeToParcel(dest, flags)
        dest.writeString(phoneNumber)
        // The flag is stored as an int; any nonzero value reads back as true.
        dest.writeInt(if (isPhoneEditable) 1 else 0)
    }

    /**
     * Only the uid can be replaced; the phone and the editable flag stay as in the properties it
     * started from.
     */
    class Builder(private var properties: BindPhoneProperties) {
        fun setUid(uid: Uid) = apply { properties = properties.copy(uid = uid) }

        fun build() = properties
    }

    companion object {
        /**
         * A foreign value gives only its uid, so the phone is null and editable is true.
         */
        fun from(properties: PassportBindPhoneProperties): BindPhoneProperties =
            properties as? BindPhoneProperties ?: BindPhoneProperties(Uid.factory.fromPassportUid(properties.uid))

        @JvmField
        val CREATOR = object : Parcelable.Creator<BindPhoneProperties> {
            override fun createFromParcel(source: Parcel) =
                BindPhoneProperties(Uid.CREATOR.createFromParcel(source), source.readString(), source.readInt() != 0)

            override fun newArray(size: Int): Array<BindPhoneProperties?> = arrayOfNulls(size)
        }
    }
}
