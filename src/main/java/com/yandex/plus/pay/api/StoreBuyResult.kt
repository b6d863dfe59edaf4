/*
 * Reports the result of a store purchase flow as a parcelable triple: an optional order, an
 * optional error status and the buy step reached. Any of the three may be null, and
 * createFromParcel reads them in the order writeToParcel writes them.
 */
package com.yandex.plus.pay.api

import android.os.Parcel
import android.os.Parcelable
import com.yandex.plus.pay.model.google.StoreOrder

public class StoreBuyResult(
    public val order: Order?,
    public val errorStatus: ErrorStatus?,
    public val buyStep: BuyStep?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeParcelable(order, flags)
            // Only the status string goes into the parcel, so renaming a constant is harmless but
            // changing its string breaks the lookup on read.
            writeString(errorStatus?.status)
            writeSerializable(buyStep)
        }
    }

    override fun describeContents(): Int = 0

    public companion object CREATOR : Parcelable.Creator<StoreBuyResult> {
        override fun createFromParcel(parcel: Parcel): StoreBuyResult {
            return StoreBuyResult(
                order = parcel.readParcelable(StoreOrder::class.java.classLoader),
                errorStatus = parcel.readString()?.let { status ->
                    ErrorStatus.values().find { it.status == status }
                },
                buyStep = parcel.readSerializable() as BuyStep?,
            )
        }

        override fun newArray(size: Int): Array<StoreBuyResult?> = arrayOfNulls(size)
    }

    public enum class BuyStep {
        BUY, SUBMIT, CONSUME, RESTORE
    }

    public enum class ErrorStatus(public val status: String) {
        CANCEL("cancel"),
        CONNECTION_ERROR("connection_error"),
        BILLING_UNAVAILABLE("bilinng_unavailable"),
        PRODUCT_UNAVAILABLE("product_unavailable"),
        PURCHASE_UNSPECIFIED_STATE("purchase_unspecified_state"),
        BILLING_INTERNAL_ERROR("billing_internal_error"),
    }
}
