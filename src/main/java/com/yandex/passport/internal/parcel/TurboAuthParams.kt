/*
 * Carries the phone number, e-mail and optional first and last name that a turbo sign-in starts
 * with. writeToParcel and CREATOR write and read the four strings by hand in the same order.
 */
package com.yandex.passport.internal.parcel

import android.os.Parcel
import android.os.Parcelable
import com.yandex.passport.api.PassportTurboAuthParams

data class TurboAuthParams(
    override val phoneNumber: String?,
    override val email: String?,
    val firstName: String? = null,
    val lastName: String? = null
) : PassportTurboAuthParams, Parcelable {

    /**
     * Copies only the phone and e-mail of any PassportTurboAuthParams, so the first and last names
     * stay null.
     */
    constructor(params: PassportTurboAuthParams) : this(params.phoneNumber, params.email)

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(phoneNumber)
        dest.writeString(email)
        dest.writeString(firstName)
        dest.writeString(lastName)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<TurboAuthParams> {
            // Reads the strings in the order writeToParcel wrote them; reordering either side
            // would swap the fields.
            override fun createFromParcel(source: Parcel) = TurboAuthParams(source.readString(), source.readString(), source.readString(), source.readString())

            override fun newArray(size: Int): Array<TurboAuthParams?> = arrayOfNulls(size)
        }
    }
}
