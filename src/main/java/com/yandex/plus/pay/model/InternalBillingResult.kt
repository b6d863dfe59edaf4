/*
 * Carries a billing outcome, a raw status string and its description, as a Parcelable that is also
 * exposed through the BillingResult interface.
 */
package com.yandex.plus.pay.model

import android.os.Parcel
import android.os.Parcelable
import com.yandex.plus.pay.api.BillingResult

internal data class InternalBillingResult(val _status: String?, val statusDescription: String?) : Parcelable, BillingResult {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(_status)
        dest.writeString(statusDescription)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<InternalBillingResult> {
        override fun createFromParcel(parcel: Parcel): InternalBillingResult {
            // Reads the two strings in the order writeToParcel wrote them; either may come back
            // null, which the nullable fields accept.
            return InternalBillingResult(parcel.readString(), parcel.readString())
        }

        override fun newArray(size: Int): Array<InternalBillingResult?> = arrayOfNulls(size)
    }
}
