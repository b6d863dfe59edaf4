/*
 * Carries extra parameters for a Page action as a sealed Parcelable with one case, Payment.
 * Payment describes what to buy: the license model, film, subscription tag, promo id and
 * promocode, each optional. The write order in writeToParcel must match the read order in the
 * private constructor that CREATOR uses. JSON keys differ from property names: "license" fills
 * monetizationModel and "subscriptionType" fills subscriptionPurchaseTag.
 */
package ru.syreno.data.model.promotions

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import ru.syreno.data.model.MonetizationModel

sealed class PageQuery : Parcelable {

    override fun describeContents(): Int = 0

    data class Payment(
        @SerializedName("license") val monetizationModel: MonetizationModel? = null,
        @SerializedName("filmId") val filmId: String? = null,
        @SerializedName("subscriptionType") val subscriptionPurchaseTag: String? = null,
        @SerializedName("promoId") val promoId: String? = null,
        @SerializedName("promocode") val promocode: String? = null
    ) : PageQuery() {

        private constructor(parcel: Parcel) : this(
            monetizationModel = parcel.readSerializable() as? MonetizationModel,
            filmId = parcel.readString(),
            subscriptionPurchaseTag = parcel.readString(),
            promoId = parcel.readString(),
            promocode = parcel.readString()
        )

        /**
         * PageQuery declares no base writeToParcel, so nothing is written before these fields.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeSerializable(monetizationModel)
            parcel.writeString(filmId)
            parcel.writeString(subscriptionPurchaseTag)
            parcel.writeString(promoId)
            parcel.writeString(promocode)
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<Payment> {
                override fun createFromParcel(source: Parcel): Payment = Payment(source)

                override fun newArray(size: Int): Array<Payment?> = arrayOfNulls(size)
            }
        }
    }
}
