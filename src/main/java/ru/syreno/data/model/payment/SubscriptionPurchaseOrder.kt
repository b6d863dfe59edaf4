/*
 * Describes a created subscription purchase as returned by the server. Gson fills the fields from
 * the named JSON keys, and the object moves between Android components as a Parcel. trialDays
 * overrides a member of CommunicationPresenter, so the order can be passed to code written against
 * that interface. CREATOR builds instances through the private Parcel constructor, which reads the
 * fields in the order writeToParcel writes them.
 */
package ru.syreno.data.model.payment

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import ru.syreno.data.model.PriceDetails
import app.utils2.readNullableLong
import app.utils2.writeNullableInt
import app.utils2.writeNullableLong
import watchoption.CommunicationPresenter

/**
 * The key for priceDetails is spelled "priceDetais". Gson matches keys exactly, so the field is
 * filled only while the server sends that spelling.
 */
data class SubscriptionPurchaseOrder(
    @SerializedName("orderId") val orderId: Long?,
    @SerializedName("subscription") private val subscription: String?,
    @SerializedName("name") private val name: String?,
    @SerializedName("priceDetais") private val priceDetails: PriceDetails?,
    @SerializedName("trialDays") override val trialDays: Int,
    @SerializedName("status") val status: CreateSubscriptionPurchaseStatus,
    @SerializedName("paymentUrl") val paymentUrl: String?,
    @SerializedName("responseCode") val responseCode: Int,
) : Parcelable, CommunicationPresenter {

    private constructor(parcel: Parcel) : this(
        orderId = parcel.readNullableLong(),
        subscription = parcel.readString(),
        name = parcel.readString(),
        priceDetails = parcel.readParcelable<PriceDetails>(PriceDetails::class.java.classLoader),
        trialDays = parcel.readInt(),
        status = parcel.readSerializable() as CreateSubscriptionPurchaseStatus,
        paymentUrl = parcel.readString(),
        responseCode = parcel.readInt(),
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeNullableLong(orderId)
        parcel.writeString(subscription)
        parcel.writeString(name)
        // writeParcelable accepts a null priceDetails, and the constructor reads it back with the
        // PriceDetails class loader, so null survives the round trip.
        parcel.writeParcelable(priceDetails, flags)
        parcel.writeNullableInt(trialDays)
        parcel.writeSerializable(status)
        parcel.writeString(paymentUrl)
        parcel.writeInt(responseCode)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SubscriptionPurchaseOrder> =
            object : Parcelable.Creator<SubscriptionPurchaseOrder> {
                override fun createFromParcel(source: Parcel): SubscriptionPurchaseOrder =
                    SubscriptionPurchaseOrder(source)

                override fun newArray(size: Int): Array<SubscriptionPurchaseOrder?> = arrayOfNulls(size)
            }
    }
}
