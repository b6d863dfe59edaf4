/*
 * A money amount with its currency code, read from JSON, ordered within one currency, added and
 * subtracted, and sent through a Parcel as a Serializable BigDecimal followed by the code string.
 */
package ru.syreno.data.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName as b_2


import java.math.BigDecimal
import java.math.BigInteger

data class PriceDetails(
    @b_2("value")
    val value: BigDecimal,
    @b_2("currency")
    val currencyCode: String
) : Parcelable, Comparable<PriceDetails> {
    /**
     * readString()!! throws if the code was written as null, so currencyCode stays non-null after
     * unparcelling.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readSerializable() as BigDecimal,
        parcel.readString()!!
    )

    /**
     * Prices in different currencies compare as 0. Within one currency, BigDecimal.compareTo
     * ignores scale, so 1.0 and 1.00 compare as 0, while the data-class equals treats them as
     * different.
     */
    override fun compareTo(other: PriceDetails): Int {
        if (other.currencyCode != this.currencyCode) return 0
        return value.compareTo(other.value)
    }

    /**
     * Tests the unscaled value, so any scale counts as zero: 0.00 has unscaled 0 and scale 2 and
     * gives true.
     */
    fun isZero() = value.unscaledValue() == BigInteger.ZERO

    /**
     * The result keeps this object's currency code, and details.currencyCode is never read.
     * Example: 10.50 minus 3.5 gives 7.00, since BigDecimal subtraction keeps the larger scale, 2.
     */
    operator fun minus(details: PriceDetails): PriceDetails {
        val newValue = value.subtract(details.value)
        return PriceDetails(newValue, currencyCode)
    }

    operator fun plus(details: PriceDetails): PriceDetails {
        val newValue = value.add(details.value)
        return PriceDetails(newValue, currencyCode)
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeSerializable(value)
        parcel.writeString(currencyCode)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PriceDetails> = object : Parcelable.Creator<PriceDetails> {
            override fun createFromParcel(parcel: Parcel): PriceDetails {
                return PriceDetails(parcel)
            }

            override fun newArray(size: Int): Array<PriceDetails?> {
                return arrayOfNulls(size)
            }
        }
    }
}
