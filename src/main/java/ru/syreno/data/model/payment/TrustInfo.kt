/*
 * Bundles the payment response code and optional 3-D Secure details from the server. Both default
 * to null, so TrustInfo() is a valid empty value.
 */
package ru.syreno.data.model.payment

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class TrustInfo(
    @SerializedName("paymentRespCode")
    val errorCode: PurchaseErrorCode? = null,
    @SerializedName("3dsTransactionInfo")
    val threeDSecureTransactionInfo: ThreeDSecureTransactionInfo? = null,
) : Parcelable {

    /**
     * as? turns a null or non-PurchaseErrorCode value into a null errorCode instead of throwing.
     * The nested info is read next with its own class loader, matching the order in writeToParcel.
     */
    private constructor(parcel: Parcel) : this(
        errorCode = parcel.readSerializable() as? PurchaseErrorCode,
        threeDSecureTransactionInfo = parcel.readParcelable<ThreeDSecureTransactionInfo>(
            ThreeDSecureTransactionInfo::class.java.classLoader
        ),
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeSerializable(errorCode)
        parcel.writeParcelable(threeDSecureTransactionInfo, flags)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TrustInfo> =
            object : Parcelable.Creator<TrustInfo> {
                override fun createFromParcel(source: Parcel): TrustInfo = TrustInfo(source)

                override fun newArray(size: Int): Array<TrustInfo?> = arrayOfNulls(size)
            }
    }
}
