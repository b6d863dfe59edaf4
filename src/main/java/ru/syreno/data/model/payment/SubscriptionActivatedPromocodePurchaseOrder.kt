/*
 * Holds the server's reply after a promocode activates a subscription. Gson fills it from the
 * named JSON keys, and it moves between Android components as a Parcel. CREATOR calls the private
 * constructor, which reads the fields in the order writeToParcel writes them, so both sides must
 * change together.
 */
package ru.syreno.data.model.payment

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import app.utils2.readNullableLong
import app.utils2.writeNullableLong

data class SubscriptionActivatedPromocodePurchaseOrder(
    @SerializedName("acsUrl")
    private val acsUrl: String?,
    @SerializedName("orderId")
    val orderId: Long?,
    @SerializedName("paymentUrl")
    val paymentUrl: String?,
    @SerializedName("responseCode")
    val responseCode: Int,
    @SerializedName("status")
    val status: CreateSubscriptionPurchaseStatus,
) : Parcelable {

    /**
     * A plain readLong cannot carry null, so orderId goes through readNullableLong, paired with
     * writeNullableLong. status is cast back from the Serializable written for it.
     */
    private constructor(parcel: Parcel) : this(
        acsUrl = parcel.readString(),
        orderId = parcel.readNullableLong(),
        paymentUrl = parcel.readString(),
        responseCode = parcel.readInt(),
        status = parcel.readSerializable() as CreateSubscriptionPurchaseStatus,
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(acsUrl)
        parcel.writeNullableLong(orderId)
        parcel.writeString(paymentUrl)
        parcel.writeInt(responseCode)
        parcel.writeSerializable(status)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SubscriptionActivatedPromocodePurchaseOrder> =
            object : Parcelable.Creator<SubscriptionActivatedPromocodePurchaseOrder> {
                override fun createFromParcel(source: Parcel): SubscriptionActivatedPromocodePurchaseOrder =
                    SubscriptionActivatedPromocodePurchaseOrder(source)

                override fun newArray(size: Int): Array<SubscriptionActivatedPromocodePurchaseOrder?> =
                    arrayOfNulls(size)
            }
    }
}
