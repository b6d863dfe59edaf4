/*
 * Splits a purchase price into card, wallet and total amounts; Gson fills it from JSON, and it
 * moves between Android components as a Parcelable. writeToParcel writes the fields in the order
 * card, total, wallet, and the private constructor that CREATOR calls must read them in that same
 * order.
 */
package ru.syreno.data.model.payment

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import ru.syreno.data.model.PriceDetails

data class WalletPurchase(
    @SerializedName("cardAmount") val cardAmount: PriceDetails,
    @SerializedName("totalAmount") val totalAmount: PriceDetails,
    @SerializedName("yandexWalletAmount") val walletAmount: PriceDetails
) : Parcelable {
    /**
     * Every amount is non-null, so the !! throws if the parcel holds null where an amount was
     * expected.
     */
    private constructor(parcel: Parcel) : this(
        cardAmount = parcel.readParcelable(PriceDetails::class.java.classLoader)!!,
        totalAmount = parcel.readParcelable(PriceDetails::class.java.classLoader)!!,
        walletAmount = parcel.readParcelable(PriceDetails::class.java.classLoader)!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(cardAmount, flags)
        parcel.writeParcelable(totalAmount, flags)
        parcel.writeParcelable(walletAmount, flags)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<WalletPurchase> = object : Parcelable.Creator<WalletPurchase> {
            override fun createFromParcel(source: Parcel): WalletPurchase = WalletPurchase(source)

            override fun newArray(size: Int): Array<WalletPurchase?> = arrayOfNulls(size)
        }
    }
}
