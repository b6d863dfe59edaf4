/*
 * Holds why a promo applies and for which payment system, filled from JSON through Gson names and
 * flattenable into an Android Parcel. Both enum fields travel as Serializable, so the private
 * constructor must read cause before paymentSystem, matching writeToParcel.
 */
package ru.syreno.data.model.content

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName as b_2

/**
 * @param cause Причина, по которой распространилось промо
 * @param paymentSystem платежная система, для которой это промо
 */
data class PromotionReason(
    @b_2("cause")
    val cause: PromotionCause,
    @b_2("paymentSystem")
    val paymentSystem: PromotionPaymentSystem
) : Parcelable {
    /**
     * The non-null casts rely on writeToParcel having stored both values, which the non-null
     * property types ensure.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readSerializable() as PromotionCause,
        parcel.readSerializable() as PromotionPaymentSystem
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeSerializable(cause)
        parcel.writeSerializable(paymentSystem)
    }

    companion object CREATOR : Parcelable.Creator<PromotionReason> {
        override fun createFromParcel(parcel: Parcel): PromotionReason {
            return PromotionReason(parcel)
        }

        override fun newArray(size: Int): Array<PromotionReason?> {
            return arrayOfNulls(size)
        }
    }
}
