/*
 * Holds the uid and message of a social registration and carries them in a Parcel. The from method
 * turns any implementation of the public interface into this class, converting the uid through the
 * Uid factory. The writer and CREATOR have to keep the same field order.
 */
package com.yandex.passport.account

import android.os.Parcel
import android.os.Parcelable
import com.yandex.passport.api.PassportSocialRegistrationProperties

data class SocialRegistrationProperties(
    override val uid: Uid?,
    override val message: String?
) : PassportSocialRegistrationProperties, Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // A leading 1 or 0 tells the reader whether a uid follows. For example, a null uid writes
        // just 0 and then the message, and CREATOR reads back null.
        uid?.let {
            dest.writeInt(1)
            it.writeToParcel(dest, flags)
        } ?: dest.writeInt(0)
        dest.writeString(message)
    }

    class Builder {
        private var uid: Uid? = null
        private var message: String? = null

        fun build() = SocialRegistrationProperties(uid, message)
    }

    companion object {
        fun from(properties: PassportSocialRegistrationProperties): SocialRegistrationProperties =
            SocialRegistrationProperties(properties.uid?.let { Uid.factory.fromPassportUid(it) }, properties.message)

        @JvmField
        val CREATOR = object : Parcelable.Creator<SocialRegistrationProperties> {
            override fun createFromParcel(source: Parcel) = SocialRegistrationProperties(
                if (source.readInt() != 0) Uid.CREATOR.createFromParcel(source) else null,
                source.readString()
            )

            override fun newArray(size: Int): Array<SocialRegistrationProperties?> = arrayOfNulls(size)
        }
    }
}
