/*
 * Pairs a 3-D Secure status with a redirect URL and carries both across Android components as a
 * Parcel.
 */
package ru.syreno.data.model.payment

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ThreeDSecureTransactionInfo(
    @SerializedName("status") val status: ThreeDSecureTransactionStatus,
    @SerializedName("redirectUrl") val redirectUrl: String,
) : Parcelable {

    /**
     * The !! throws if the Parcel holds null in this slot. writeToParcel writes status first and
     * then the redirectUrl property, which is typed non-null.
     */
    private constructor(parcel: Parcel) : this(
        status = parcel.readSerializable() as ThreeDSecureTransactionStatus,
        redirectUrl = parcel.readString()!!,
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeSerializable(status)
        parcel.writeString(redirectUrl)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ThreeDSecureTransactionInfo> =
            object : Parcelable.Creator<ThreeDSecureTransactionInfo> {
                override fun createFromParcel(source: Parcel): ThreeDSecureTransactionInfo =
                    ThreeDSecureTransactionInfo(source)

                override fun newArray(size: Int): Array<ThreeDSecureTransactionInfo?> = arrayOfNulls(size)
            }
    }
}
