/*
 * Holds a monetary amount with its currency code, parcelled as a Serializable BigDecimal followed
 * by the code.
 */
package com.yandex.plus.pay.model

import android.os.Parcel
import android.os.Parcelable
import com.yandex.plus.pay.api.Price
import java.math.BigDecimal

internal data class InternalPrice(
    override val amount: BigDecimal,
    val currencyCode: String
) : Price {

    /**
     * Ordering looks only at the amount, so prices in different currencies compare by number
     * alone. BigDecimal.compareTo treats 1.0 and 1.00 as equal, while the data-class equals does
     * not.
     */
    override fun compareTo(other: Price): Int = amount.compareTo(other.amount)

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeSerializable(amount)
        dest.writeString(currencyCode)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<InternalPrice> {
        override fun createFromParcel(parcel: Parcel): InternalPrice {
            val amount = parcel.readSerializable() as BigDecimal
            val code = parcel.readString()!!

            return InternalPrice(amount, code)
        }

        override fun newArray(size: Int): Array<InternalPrice?> = arrayOfNulls(size)
    }
}
