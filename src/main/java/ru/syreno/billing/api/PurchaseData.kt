/*
 * Carries the purchase ids and token between components as a Parcelable. Only purchaseId may be
 * null.
 */
package ru.syreno.billing.api

import android.os.Parcel
import android.os.Parcelable

data class PurchaseData(
    val orderId: String,
    val token: String,
    val purchaseId: String?
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(orderId)
        out.writeString(token)
        out.writeString(purchaseId)
    }

    companion object CREATOR : Parcelable.Creator<PurchaseData> {
        /**
         * Reads follow the write order orderId, token, purchaseId. A null orderId or token fails
         * the !! check.
         */
        override fun createFromParcel(source: Parcel) = PurchaseData(
            source.readString()!!,
            source.readString()!!,
            source.readString()
        )

        override fun newArray(size: Int): Array<PurchaseData?> = arrayOfNulls(size)
    }
}
