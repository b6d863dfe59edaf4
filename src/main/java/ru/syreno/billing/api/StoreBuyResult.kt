/*
 * Buy result holding an optional Order and an optional ErrorStatus. When parcelled, the error is
 * stored as a presence flag followed by the constant's name.
 */
package ru.syreno.billing.api

import android.os.Parcel
import android.os.Parcelable

data class StoreBuyResult(val order: Order?, val errorStatus: ErrorStatus?) : Parcelable {

    enum class ErrorStatus {
        CANCEL,
        UNKNOWN_ERROR,
        SKU_RESULT_ERROR,
        PRODUCT_IS_NOT_AVAILABLE,
        PURCHASE_CONSUME_ERROR,
        PURCHASE_BUY_ERROR,
        PURCHASE_IS_NOT_VALID,
        PURCHASE_NO_PURCHASE_ID,
        PURCHASE_UNSPECIFIED_STATE
    }

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeParcelable(order, flags)
        // The 0/1 marker lets a null status be told apart on read. For example, CANCEL is written
        // as 1 and then "CANCEL".
        if (errorStatus == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeString(errorStatus.name)
        }
    }

    companion object CREATOR : Parcelable.Creator<StoreBuyResult> {
        override fun createFromParcel(source: Parcel): StoreBuyResult {
            // Uses this class's loader to resolve the concrete Order class that writeParcelable
            // recorded. A null order reads back as null.
            val order = source.readParcelable<Order>(StoreBuyResult::class.java.classLoader)
            // valueOf throws IllegalArgumentException for a name that is not a constant, so writer
            // and reader must share the same enum.
            val errorStatus = if (source.readInt() == 0) null
            else ErrorStatus.valueOf(source.readString()!!)
            return StoreBuyResult(order, errorStatus)
        }

        override fun newArray(size: Int): Array<StoreBuyResult?> = arrayOfNulls(size)
    }
}
