/*
 * Models one subscription offer parsed by Gson, with each field mapped to the JSON key in its
 * SerializedName, and carries it across Android Parcels. The companion converts any PurchaseOption
 * into this type, rebuilds instances from a Parcel and supplies arrays. writeToParcel and
 * createFromParcel must keep the same field order, because a Parcel holds values by position only.
 * Instances sort first by subscription through SubscriptionOrder, then by price.
 */
package ru.syreno.data.model.subscription

import android.os.Parcel
import android.os.Parcelable
import app.error.SubscriptionOrder
import app.utils2.readBoolean as readBooleanValue
import app.utils2.writeBoolean as writeBooleanValue
import com.google.gson.annotations.SerializedName
import host.ParcelUtils
import ru.syreno.data.model.PriceDetails
import ru.syreno.data.model.base.InAppPayload
import ru.syreno.data.model.base.IntroPeriod
import ru.syreno.data.model.base.PurchaseOption
import ru.syreno.data.model.content.FilmPurchaseOption

data class SubscriptionOption(
    @field:SerializedName("billingProductId") override val billingProductId: String,
    @field:SerializedName("promoId") override val promoId: String? = null,
    @field:SerializedName("subscription") override val subscription: String,
    @field:SerializedName("subscriptionPurchaseTag") override val subscriptionPurchaseTag: String? = null,
    @field:SerializedName("name") override val name: String,
    @field:SerializedName("description") override val description: String? = null,
    @field:SerializedName("offerText") override val offerText: String? = null,
    @field:SerializedName("offerSubtext") override val offerSubtext: String? = null,
    @field:SerializedName("priceDetails") override val priceDetails: PriceDetails,
    @field:SerializedName("introPriceDetails") override val introPriceDetails: PriceDetails? = null,
    @field:SerializedName("introPeriod") override val introPeriod: IntroPeriod? = null,
    @field:SerializedName("trialAvailable") override val isTrialAvailable: Boolean = false,
    @field:SerializedName("trialDuration") override val trialDays: Int = 0,
    @field:SerializedName("image") val promoImages: SubscriptionPromoImage? = null,
    @field:SerializedName("buttonText") val buttonText: String? = null,
    @field:SerializedName("offersPositionId") val offersPositionId: String? = null,
    @field:SerializedName("inAppPayload") override val inAppPayload: InAppPayload? = null,
    @field:SerializedName("inAppProduct") override val inAppProduct: String? = null,
    @Transient var offersBatchId: String? = null,
) : PurchaseOption, Comparable<SubscriptionOption> {

    // Named CREATOR so the platform finds it as the static Parcelable creator field; it also holds
    // the conversion helper.
    companion object CREATOR : Parcelable.Creator<SubscriptionOption> {

        /**
         * Приводит [PurchaseOption] к [SubscriptionOption] или возвращает null,
         * если обязательные поля не заданы
         */
        @JvmStatic
        fun fromPurchaseOption(purchaseOption: PurchaseOption): SubscriptionOption? {
            // Branches are checked in order, and an object that is already a SubscriptionOption is
            // returned as is, without copying.
            return when {
                purchaseOption is SubscriptionOption -> purchaseOption
                // A FilmPurchaseOption is converted without the null check that the general branch
                // makes, so its billingProductId, subscription, subscriptionPurchaseTag and name
                // must be set or the !! operators throw NullPointerException. It is also the only
                // branch that copies buttonText and offersPositionId.
                purchaseOption is FilmPurchaseOption -> SubscriptionOption(
                    purchaseOption.billingProductId!!,
                    purchaseOption.promoId,
                    purchaseOption.subscription!!,
                    purchaseOption.subscriptionPurchaseTag!!,
                    purchaseOption.name!!,
                    purchaseOption.description,
                    purchaseOption.offerText,
                    purchaseOption.offerSubtext,
                    purchaseOption.priceDetails,
                    purchaseOption.introPriceDetails,
                    purchaseOption.introPeriod,
                    purchaseOption.isTrialAvailable,
                    purchaseOption.trialDays,
                    buttonText = purchaseOption.buttonText,
                    offersPositionId = purchaseOption.offersPositionId,
                    inAppPayload = purchaseOption.inAppPayload,
                    inAppProduct = purchaseOption.inAppProduct,
                )
                // Any other PurchaseOption is converted only when all four checked fields are
                // non-null; otherwise the function returns null. In this branch promoImages,
                // buttonText, offersPositionId and offersBatchId keep their null defaults.
                purchaseOption.billingProductId != null
                        && purchaseOption.subscription != null
                        && purchaseOption.subscriptionPurchaseTag != null
                        && purchaseOption.name != null -> SubscriptionOption(
                    purchaseOption.billingProductId!!,
                    purchaseOption.promoId,
                    purchaseOption.subscription!!,
                    purchaseOption.subscriptionPurchaseTag!!,
                    purchaseOption.name!!,
                    purchaseOption.description,
                    purchaseOption.offerText,
                    purchaseOption.offerSubtext,
                    purchaseOption.priceDetails,
                    purchaseOption.introPriceDetails,
                    purchaseOption.introPeriod,
                    purchaseOption.isTrialAvailable,
                    purchaseOption.trialDays,
                    inAppPayload = purchaseOption.inAppPayload,
                    inAppProduct = purchaseOption.inAppProduct
                )
                else -> null
            }
        }

        /**
         * Reads values by position in exactly the order writeToParcel writes them, and the last
         * string read fills offersBatchId. The !! reads expect billingProductId, subscription and
         * name to have been written non-null.
         */
        override fun createFromParcel(parcel: Parcel): SubscriptionOption = with(parcel) {
            SubscriptionOption(
                readString()!!,
                readString(),
                readString()!!,
                readString(),
                readString()!!,
                readString(),
                readString(),
                readString(),
                ParcelUtils.readParcelable(PriceDetails::class.java, this),
                readParcelable(PriceDetails::class.java.classLoader),
                readParcelable(IntroPeriod::class.java.classLoader),
                readBooleanValue(),
                readInt(),
                readParcelable(SubscriptionPromoImage::class.java.classLoader),
                readString(),
                readString(),
                readParcelable(InAppPayload::class.java.classLoader),
                readString(),
                readString(),
            )
        }

        override fun newArray(size: Int): Array<SubscriptionOption?> = arrayOfNulls(size)
    }

    // Example: when SubscriptionOrder returns 0 for the two subscription values, takeIf turns it
    // into null and the elvis falls back to priceDetails.compareTo. Any non-zero result from
    // SubscriptionOrder decides the order on its own.
    override fun compareTo(other: SubscriptionOption): Int =
        SubscriptionOrder.INSTANCE.compare(subscription, other.subscription)
            .takeIf { it != 0 }
            ?: priceDetails.compareTo(other.priceDetails)

    // The field order here is the wire format that createFromParcel reads, so adding, removing or
    // reordering a write needs the same change there.
    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeString(billingProductId)
        writeString(promoId)
        writeString(subscription)
        writeString(subscriptionPurchaseTag)
        writeString(name)
        writeString(description)
        writeString(offerText)
        writeString(offerSubtext)
        writeParcelable(priceDetails, flags)
        writeParcelable(introPriceDetails, flags)
        writeParcelable(introPeriod, flags)
        // Read back with readBooleanValue, so both sides must use the matching helper.
        writeBooleanValue(isTrialAvailable)
        writeInt(trialDays)
        writeParcelable(promoImages, flags)
        writeString(buttonText)
        writeString(offersPositionId)
        writeParcelable(inAppPayload, flags)
        writeString(inAppProduct)
        writeString(offersBatchId)
    }

    // Returns 0 because the Parcel carries no special objects such as file descriptors.
    override fun describeContents(): Int = 0

}
