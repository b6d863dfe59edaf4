/*
 * Holds the outcome of applying a promo code as a Parcelable Order. Both enum statuses are reduced
 * to their status strings for the parcel and mapped back when it is read.
 */
package com.yandex.plus.pay.api

import android.os.Parcel
import android.os.Parcelable
import orders.toOrderStatus

public data class PromoCodeOrder(
    public override val status: OrderStatus,
    public override val id: Int,
    public val promoStatus: PromoCodeStatus,
    public val givenDays: Int,
    public val statusDescription: String?,
) :
    Order, Parcelable {

    public override fun describeContents(): Int = 0

    public override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(status.status)
            writeInt(id)
            writeString(promoStatus.status)
            writeInt(givenDays)
            writeString(statusDescription)
        }
    }

    public companion object CREATOR : Parcelable.Creator<PromoCodeOrder> {
        override fun createFromParcel(parcel: Parcel): PromoCodeOrder {
            // Fields are read in the exact order writeToParcel writes them. A promo status string
            // that no PromoCodeStatus matches, or a null one, becomes UNKNOWN instead of failing.
            return PromoCodeOrder(
                status = parcel.readString().toOrderStatus(),
                id = parcel.readInt(),
                promoStatus = parcel.readString().let { status ->
                    PromoCodeStatus.values().find { it.status == status } ?: PromoCodeStatus.UNKNOWN
                },
                givenDays = parcel.readInt(),
                statusDescription = parcel.readString(),
            )
        }

        override fun newArray(size: Int): Array<PromoCodeOrder?> = arrayOfNulls(size)
    }
}
