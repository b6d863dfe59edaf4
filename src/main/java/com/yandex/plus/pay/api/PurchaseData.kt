/*
 * Holds a completed store purchase so it can travel in a Parcel: order id, SKUs, jsonBase64,
 * signature, token, the acknowledge and subscription flags, and an optional user id.
 * createFromParcel reads the fields back in the order writeToParcel writes them.
 */
package com.yandex.plus.pay.api

import android.os.Parcel
import android.os.Parcelable

public data class PurchaseData(
    public val orderId: String,
    public val skus: List<String>,
    public val jsonBase64: String,
    public val signature: String,
    public val token: String,
    public val acknowledge: Boolean,
    public val userId: String?,
    public val subscription: Boolean,
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(orderId)
            writeStringList(skus)
            writeString(jsonBase64)
            writeString(signature)
            writeString(token)
            // Booleans are written as int 1 or 0. The reader treats only 1 as true, so any other
            // value reads back as false.
            writeInt(if (acknowledge) 1 else 0)
            writeString(userId)
            writeInt(if (subscription) 1 else 0)
        }
    }

    override fun describeContents(): Int = 0

    public companion object CREATOR : Parcelable.Creator<PurchaseData> {

        override fun createFromParcel(parcel: Parcel): PurchaseData {
            // Required fields are asserted with !!, so a null in one of these slots throws
            // NullPointerException instead of producing a partial object.
            val orderId = parcel.readString()!!
            val skus = ArrayList<String>()
            // readStringList fills the list it is given, which is why an empty ArrayList is
            // created first.
            parcel.readStringList(skus)
            val jsonBase64 = parcel.readString()!!
            val signature = parcel.readString()!!
            val token = parcel.readString()!!
            val acknowledge = parcel.readInt() == 1
            val userId = parcel.readString()
            val subscription = parcel.readInt() == 1
            return PurchaseData(
                orderId,
                skus,
                jsonBase64,
                signature,
                token,
                acknowledge,
                userId,
                subscription,
            )
        }

        override fun newArray(size: Int): Array<PurchaseData?> = arrayOfNulls(size)
    }
}
