/*
 * Holds one film purchase order, read from JSON by Gson and passed between Android components as a
 * Parcelable. The status, discounts and trust info are stored as given, and errorCode, state and
 * orderId re-expose stored values under other names. writeToParcel and the CREATOR companion must
 * write and read the seven fields in the same order, so a new field has to go into both at the
 * same position.
 */
package ru.syreno.data.model.payment

import android.os.Parcel
import android.os.Parcelable

import app.utils2.readBoolean as readBooleanCompat
import app.utils2.writeBoolean as writeBooleanCompat

import com.google.gson.annotations.SerializedName

import app.payment.PurchaseState

data class FilmPurchaseOrderMetadata(
    @SerializedName("purchaseId") private val purchaseId: String,
    @SerializedName("status") override val status: FilmPurchaseStatus,
    @SerializedName("paymentUrl") override val paymentUrl: String?,
    @SerializedName("appliedDiscounts") val appliedDiscounts: List<PurchaseDiscount>,
    @SerializedName("trustInfo") val trustInfo: TrustInfo,
    @SerializedName("bundled") val bundled: Boolean,
    @SerializedName("purchaseIsInProcessing") val inProcessing: Boolean
) : PurchaseOrder<FilmPurchaseStatus> {

    /**
     * Taken from trustInfo each time rather than stored, so it always matches the trust info this
     * order holds.
     */
    override val errorCode: PurchaseErrorCode?
        get() = trustInfo.errorCode

    /**
     * The status enum already implements PurchaseState, so it is returned as is, with no mapping.
     */
    val state: PurchaseState
        get() = status

    val orderId: String
        get() = purchaseId

    /**
     * Write order is purchaseId, status, paymentUrl, discounts, trustInfo, bundled, inProcessing,
     * and createFromParcel reads in exactly this order.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(purchaseId)
        parcel.writeSerializable(status)
        parcel.writeString(paymentUrl)
        parcel.writeTypedList(appliedDiscounts)
        parcel.writeParcelable(trustInfo, flags)
        parcel.writeBooleanCompat(bundled)
        parcel.writeBooleanCompat(inProcessing)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun toString(): String {
        return "FilmPurchaseOrderMetadata(purchaseId=$purchaseId, status=$status, paymentUrl=$paymentUrl, appliedDiscounts=$appliedDiscounts, trustInfo=$trustInfo, bundled=$bundled, inProcessing=$inProcessing)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FilmPurchaseOrderMetadata) return false

        if (purchaseId != other.purchaseId) return false
        if (status != other.status) return false
        if (paymentUrl != other.paymentUrl) return false
        if (appliedDiscounts != other.appliedDiscounts) return false
        if (trustInfo != other.trustInfo) return false
        if (bundled != other.bundled) return false
        if (inProcessing != other.inProcessing) return false

        return true
    }

    /**
     * Combines the seven fields that equals compares, with factor 31; a null paymentUrl adds 0 and
     * each Boolean adds 1 or 0.
     */
    override fun hashCode(): Int {
        var result = purchaseId.hashCode()
        result = 31 * result + status.hashCode()
        result = 31 * result + (paymentUrl?.hashCode() ?: 0)
        result = 31 * result + appliedDiscounts.hashCode()
        result = 31 * result + trustInfo.hashCode()
        result = 31 * result + (if (bundled) 1 else 0)
        result = 31 * result + (if (inProcessing) 1 else 0)
        return result
    }

    /**
     * Naming the companion CREATOR gives the class the static CREATOR field that Android looks up
     * when unparcelling.
     */
    companion object CREATOR : Parcelable.Creator<FilmPurchaseOrderMetadata> {
        /**
         * The !! calls throw NullPointerException when purchaseId, the discount list or trustInfo
         * read back as null, so such a parcel cannot be rebuilt.
         */
        override fun createFromParcel(parcel: Parcel) =
            FilmPurchaseOrderMetadata(
                purchaseId = parcel.readString()!!,
                status = parcel.readSerializable() as FilmPurchaseStatus,
                paymentUrl = parcel.readString(),
                appliedDiscounts = parcel.createTypedArrayList(PurchaseDiscount)!!,
                trustInfo = parcel.readParcelable(TrustInfo::class.java.classLoader)!!,
                bundled = parcel.readBooleanCompat(),
                inProcessing = parcel.readBooleanCompat()
            )

        override fun newArray(size: Int): Array<FilmPurchaseOrderMetadata?> {
            return arrayOfNulls(size)
        }
    }
}
