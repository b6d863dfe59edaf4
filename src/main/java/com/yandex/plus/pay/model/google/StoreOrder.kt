/*
 * Holds an order's numeric id and status, compares, hashes and prints by those two fields, and
 * crosses a Parcel as an int followed by the status string.
 */
package com.yandex.plus.pay.model.google

import android.os.Parcel
import android.os.Parcelable
import com.yandex.plus.pay.api.Order
import com.yandex.plus.pay.api.OrderStatus
import orders.toOrderStatus

internal class StoreOrder(override val id: Int, override val status: OrderStatus) : Order, Parcelable {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is StoreOrder) return false

        if (id != other.id) return false
        if (status != other.status) return false

        return true
    }

    override fun hashCode(): Int {
        var result = id
        // For id 5 the result is 31 * 5 + the status hash, so equal orders hash alike.
        result = 31 * result + status.hashCode()
        return result
    }

    override fun toString(): String {
        return "StoreOrder(id=$id, status=$status)"
    }

    /**
     * Field order must match createFromParcel, which reads the int first and then turns the string
     * back into an OrderStatus with toOrderStatus.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeInt(id)
        writeString(status.status)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<StoreOrder> = object : Parcelable.Creator<StoreOrder> {
            override fun createFromParcel(parcel: Parcel): StoreOrder =
                StoreOrder(parcel.readInt(), parcel.readString().toOrderStatus())
            override fun newArray(size: Int): Array<StoreOrder?> = arrayOfNulls(size)
        }
    }
}
