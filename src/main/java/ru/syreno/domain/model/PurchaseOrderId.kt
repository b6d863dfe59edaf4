/*
 * Wraps a numeric purchase order id so it can pass through an Android Parcel and compare by value.
 */
package ru.syreno.domain.model

import android.os.Parcel
import android.os.Parcelable

class PurchaseOrderId(val id: Long) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeLong(id)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PurchaseOrderId) return false
        if (id != other.id) return false
        return true
    }

    override fun hashCode(): Int {
        // Folds the high 32 bits into the low ones, as Long.hashCode does: id 0x100000001 xor 1
        // gives 0x100000000, and toInt keeps the low 32 bits, 0.
        return (id xor (id ushr 32)).toInt()
    }

    override fun toString(): String {
        return "PurchaseOrderId(id=$id)"
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PurchaseOrderId> = PurchaseOrderIdCreator()
    }


    private class PurchaseOrderIdCreator : Parcelable.Creator<PurchaseOrderId> {
        /**
         * Reads back the single long that writeToParcel wrote.
         */
        override fun createFromParcel(parcel: Parcel): PurchaseOrderId =
            PurchaseOrderId(parcel.readLong())

        override fun newArray(size: Int): Array<PurchaseOrderId?> = arrayOfNulls(size)
    }
}
