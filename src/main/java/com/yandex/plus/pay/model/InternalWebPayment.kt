/*
 * Pairs the URL where a web payment is made with its callback URL, parcelled as two strings in
 * that order.
 */
package com.yandex.plus.pay.model

import android.os.Parcel
import android.os.Parcelable
import com.yandex.plus.pay.api.WebPayment

internal data class InternalWebPayment(
    val paymentUrl: String,
    val callbackUrl: String
) : WebPayment {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(paymentUrl)
        dest.writeString(callbackUrl)
    }

    companion object CREATOR : Parcelable.Creator<InternalWebPayment> {
        override fun createFromParcel(parcel: Parcel): InternalWebPayment {
            // Both strings are read in write order and asserted non-null, so a parcel holding a
            // null string throws here.
            return InternalWebPayment(parcel.readString()!!, parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<InternalWebPayment?> = arrayOfNulls(size)
    }
}
