/*
 * Carries a film purchase order received as JSON and passes it through an Android Parcel as a
 * PurchaseOrder. purchaseId, status, paymentUrl and errorCode are written and read in that order.
 * A rebuilt order always has an empty discount list, so the data-class equals matches the original
 * only when the original had no discounts.
 */
package ru.syreno.data.model.payment

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class FilmPurchaseOrder(
    @SerializedName("purchaseId")
    private val purchaseId: String,
    @SerializedName("status")
    override val status: FilmPurchaseStatus,
    @SerializedName("paymentUrl")
    override val paymentUrl: String?,
    @SerializedName("appliedDiscounts")
    private val appliedDiscounts: List<PurchaseDiscount>,
    @SerializedName("responseCode")
    override val errorCode: PurchaseErrorCode?
) : PurchaseOrder<FilmPurchaseStatus>, Parcelable {

    // Applied discounts are not written to the parcel.
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(purchaseId)
        out.writeSerializable(status)
        out.writeString(paymentUrl)
        out.writeSerializable(errorCode)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FilmPurchaseOrder> = object : Parcelable.Creator<FilmPurchaseOrder> {
            override fun createFromParcel(parcel: Parcel): FilmPurchaseOrder =
                FilmPurchaseOrder(
                    purchaseId = parcel.readString()!!,
                    status = parcel.readSerializable() as FilmPurchaseStatus,
                    paymentUrl = parcel.readString(),
                    appliedDiscounts = emptyList(),
                    errorCode = parcel.readSerializable() as? PurchaseErrorCode
                )

            override fun newArray(size: Int): Array<FilmPurchaseOrder?> = arrayOfNulls(size)
        }
    }
}
