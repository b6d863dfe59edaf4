/*
 * Holds the regular and discounted price breakdowns and the status returned after a film promocode
 * is applied, and moves them through an Android Parcel. The constructor is private, so instances
 * come only from CREATOR reading a parcel. Each property initializer reads one value, so the order
 * in which the properties are declared is the read order and must match writeToParcel. The
 * @SerializedName names let Gson map JSON fields onto the same properties.
 */
package ru.syreno.data.model.payment

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import ru.syreno.data.model.PriceDetails

class ActivateFilmPromocodeResult private constructor(parcel: Parcel) : Parcelable {
    @SerializedName("priceDetails")
    val priceDetails = parcel.readParcelable<PriceDetails>(PriceDetails::class.java.classLoader)!!

    @SerializedName("priceWithDiscountDetails")
    val priceWithDiscountDetails =
        parcel.readParcelable<PriceDetails>(PriceDetails::class.java.classLoader)!!

    /**
     * The cast is not nullable, so a null value or one that is not a PromocodeStatus throws a
     * ClassCastException here.
     */
    @SerializedName("status")
    val status = parcel.readSerializable() as PromocodeStatus


    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(priceDetails, flags)
        parcel.writeParcelable(priceWithDiscountDetails, flags)
        parcel.writeSerializable(status)
    }

    override fun describeContents(): Int = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ActivateFilmPromocodeResult) return false

        if (priceDetails != other.priceDetails) return false
        if (priceWithDiscountDetails != other.priceWithDiscountDetails) return false
        if (status != other.status) return false

        return true
    }

    /**
     * Combines the same three fields that equals compares, using the multiply-by-31 scheme, so
     * results that are equal also hash alike.
     */
    override fun hashCode(): Int {
        var result = priceDetails.hashCode()
        result = 31 * result + priceWithDiscountDetails.hashCode()
        result = 31 * result + status.hashCode()
        return result
    }

    override fun toString(): String {
        return "ActivateFilmPromocodeResult(priceDetails=$priceDetails, priceWithDiscountDetails=$priceWithDiscountDetails, status=$status)"
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ActivateFilmPromocodeResult> =
            object : Parcelable.Creator<ActivateFilmPromocodeResult> {
                override fun createFromParcel(source: Parcel): ActivateFilmPromocodeResult =
                    ActivateFilmPromocodeResult(source)

                override fun newArray(size: Int): Array<ActivateFilmPromocodeResult?> =
                    arrayOfNulls(size)
            }
    }
}
