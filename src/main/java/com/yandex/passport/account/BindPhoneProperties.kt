package com.yandex.passport.account

import android.os.Parcel
import android.os.Parcelable
import com.yandex.passport.api.PassportBindPhoneProperties

data class BindPhoneProperties(override val uid: Uid) : PassportBindPhoneProperties, Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        uid.writeToParcel(dest, flags)
    }

    companion object {
        fun from(properties: PassportBindPhoneProperties): BindPhoneProperties =
            BindPhoneProperties(Uid.factory.fromPassportUid(properties.uid))

        @JvmField
        val CREATOR = object : Parcelable.Creator<BindPhoneProperties> {
            override fun createFromParcel(source: Parcel) = BindPhoneProperties(Uid.CREATOR.createFromParcel(source))

            override fun newArray(size: Int): Array<BindPhoneProperties?> = arrayOfNulls(size)
        }
    }
}
