/*
 * Carries a user's msisdn and partner code as an immutable value that can travel in an Android
 * Parcel, where both strings are written and read back in the same order.
 */
package ru.syreno.data.model.partner

import android.os.Parcel
import android.os.Parcelable

data class PartnerUser(
    val msisdn: String,
    val partnerCode: String
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(msisdn)
        out.writeString(partnerCode)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PartnerUser> = object : Parcelable.Creator<PartnerUser> {
            // Both reads use !!, so a parcel holding a null string throws a NullPointerException
            // here.
            override fun createFromParcel(parcel: Parcel): PartnerUser =
                PartnerUser(parcel.readString()!!, parcel.readString()!!)

            override fun newArray(size: Int): Array<PartnerUser?> = arrayOfNulls(size)
        }
    }
}
