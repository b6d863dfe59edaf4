/*
 * Carries a bundle purchase order received as JSON and passes it through an Android Parcel,
 * exposing status, payment URL and error code through PurchaseOrder. writeToParcel and
 * createFromParcel must handle the six fields in the same order. Discounts travel as a typed list
 * rebuilt with PurchaseDiscount.CREATOR, and the subscription option travels as a nested
 * Parcelable.
 */
package ru.syreno.data.model.payment

import android.os.Parcel
import android.os.Parcelable
import app.payment.PurchaseState
import com.google.gson.annotations.SerializedName
import ru.syreno.data.model.subscription.SubscriptionOption

class BundlePurchaseOrder(
    @SerializedName("purchaseId")
    private val purchaseId: String?,
    @SerializedName("status")
    override val status: BundlePurchaseStatus,
    @SerializedName("paymentUrl")
    override val paymentUrl: String?,
    @SerializedName("appliedDiscounts")
    private val appliedDiscounts: List<PurchaseDiscount>,
    @SerializedName("subscriptionOption")
    private val subscriptionOption: SubscriptionOption?,
    @SerializedName("responseCode")
    override val errorCode: PurchaseErrorCode?
) : PurchaseOrder<BundlePurchaseStatus> {

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(purchaseId)
        parcel.writeSerializable(status)
        parcel.writeString(paymentUrl)
        // writeTypedList calls each discount's own writeToParcel, so PurchaseDiscount's written
        // format must match what its CREATOR reads back.
        parcel.writeTypedList(appliedDiscounts)
        parcel.writeParcelable(subscriptionOption, flags)
        // A null errorCode is written as a null Serializable, and the safe cast on reading turns
        // it back into null.
        parcel.writeSerializable(errorCode)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<BundlePurchaseOrder> {
            override fun createFromParcel(parcel: Parcel): BundlePurchaseOrder {
                return BundlePurchaseOrder(

                    purchaseId = parcel.readString()!!,
                    status = parcel.readSerializable() as BundlePurchaseStatus,
                    paymentUrl = parcel.readString(),
                    appliedDiscounts = parcel.createTypedArrayList(PurchaseDiscount.CREATOR)!!,
                    subscriptionOption = parcel.readParcelable(SubscriptionOption::class.java.classLoader)!!,
                    errorCode = parcel.readSerializable() as? PurchaseErrorCode
                )
            }

            override fun newArray(size: Int): Array<BundlePurchaseOrder?> = arrayOfNulls(size)
        }
    }
}
