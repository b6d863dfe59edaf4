/*
 * Makes an order id and status Parcelable so they can travel in a Bundle or Intent. The status
 * travels as its enum name.
 */
package ru.syreno.billing.model.google

import android.os.Parcel
import android.os.Parcelable
import ru.syreno.billing.api.Order
import ru.syreno.billing.api.OrderStatus

data class StoreOrder(
    val id: String,
    val status: OrderStatus,
): Order, Parcelable {

    override val orderStatus get() = status

    // region Serialization

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        // The fields are written as id and then status name, and createFromParcel must read them
        // back in exactly that order.
        out.writeString(id)
        out.writeString(status.name)
    }

    companion object CREATOR : Parcelable.Creator<StoreOrder> {

        private class ParcelCreator : Parcelable.Creator<StoreOrder> {
            override fun createFromParcel(parcel: Parcel) = StoreOrder(
                id = parcel.readString()!!,
                status = OrderStatus.valueOf(parcel.readString()!!),
            )

            override fun newArray(size: Int): Array<StoreOrder?> = arrayOfNulls(size)
        }

        /**
         * Each call makes a fresh ParcelCreator and delegates to it.
         */
        override fun createFromParcel(parcel: Parcel) = ParcelCreator().createFromParcel(parcel)
        override fun newArray(size: Int) = ParcelCreator().newArray(size)
    }

    // endregion Serialization
}
