/*
 * An Order result that carries a status, an id, payment identifiers and error details, flattened
 * into a Parcel and rebuilt from it. The status and the error description are sent as strings. On
 * read, the status is mapped back through toOrderStatus, and the error description is matched
 * against the ErrorDescription constants.
 */
package com.yandex.plus.pay.api

import android.os.Parcel
import android.os.Parcelable
import orders.toOrderStatus

data class NativeOrder(
    override val status: OrderStatus,
    override val id: Int,
    val transactionId: String?,
    val trustPaymentId: String?,
    val errorDescription: ErrorDescription,
    val errorToShow: String?
) : Order {

    override fun writeToParcel(
        dest: Parcel,
        flags: Int
    ) {
        dest.writeString(status.status)
        dest.writeInt(id)
        // trustPaymentId is written before transactionId, which reverses their constructor order.
        // The reader uses the same order through named arguments, so both sides must change
        // together.
        dest.writeString(trustPaymentId)
        dest.writeString(transactionId)
        dest.writeString(errorDescription.status)
        dest.writeString(errorToShow)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<NativeOrder> = object : Parcelable.Creator<NativeOrder> {
            override fun createFromParcel(
                parcel: Parcel
            ): NativeOrder {
                return NativeOrder(
                    status = parcel.readString().toOrderStatus(),
                    id = parcel.readInt(),
                    trustPaymentId = parcel.readString(),
                    transactionId = parcel.readString(),
                    errorDescription = parcel.readString().let { status ->
                        ErrorDescription.values().find { it.status == status }
                    } ?: ErrorDescription.UNKNOWN,
                    errorToShow = parcel.readString(),
                )
            }

            override fun newArray(size: Int): Array<NativeOrder?> {
                return arrayOfNulls(size)
            }
        }
    }
}
