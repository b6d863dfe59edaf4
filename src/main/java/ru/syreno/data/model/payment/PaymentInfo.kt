/*
 * Carries the payment type, purchase token and payment URL of a purchase. Every field is optional,
 * and EMPTY is the all-null value. Gson fills it from JSON, and the private Parcel constructor
 * rebuilds it in the order writeToParcel wrote.
 */
package ru.syreno.data.model.payment

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

class PaymentInfo(
    @SerializedName("type") private val type: PaymentType? = null,
    @SerializedName("purchaseToken") private val purchaseToken: String? = null,
    @SerializedName("paymentUrl") val paymentUrl: String? = null
) : Parcelable {

    /**
     * The safe cast turns a null or non-PaymentType value into a null type instead of throwing.
     */
    private constructor(parcel: Parcel) : this (
        type = parcel.readSerializable() as? PaymentType,
        purchaseToken = parcel.readString(),
        paymentUrl = parcel.readString()
    )

    /**
     * True both for a null URL and for "".
     */
    val isPaymentUrlEmpty: Boolean
        get() = paymentUrl.isNullOrEmpty()

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeSerializable(type)
        parcel.writeString(purchaseToken)
        parcel.writeString(paymentUrl)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PaymentInfo) return false

        if (type != other.type) return false
        if (purchaseToken != other.purchaseToken) return false
        if (paymentUrl != other.paymentUrl) return false

        return true
    }

    override fun hashCode(): Int {
        var result = type?.hashCode() ?: 0
        result = 31 * result + (purchaseToken?.hashCode() ?: 0)
        result = 31 * result + (paymentUrl?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "PaymentInfo(" +
                "type=$type, " +
                "purchaseToken=$purchaseToken, " +
                "paymentUrl=$paymentUrl" +
                ")"
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<PaymentInfo> {
            override fun createFromParcel(parcel: Parcel): PaymentInfo {
                return PaymentInfo(parcel)
            }

            override fun newArray(size: Int): Array<PaymentInfo?> {
                return arrayOfNulls(size)
            }
        }

        /**
         * Equal by value to any PaymentInfo built with no arguments, since equals compares only
         * the three fields.
         */
        @JvmField
        val EMPTY = PaymentInfo(null, null, null)
    }
}
