/*
 * Holds one purchase offer for a film, filled from JSON by Gson through the SerializedName
 * annotations and passed between Android components as a Parcelable. writeToParcel and
 * CREATOR.createFromParcel must handle the same fields in the same order with matching read and
 * write calls, so a new field has to go at the same spot in both. offersBatchId is @Transient and
 * is not parceled, so a copy rebuilt from a parcel has it set to null and callers must set it
 * again.
 */
package ru.syreno.data.model.content

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName as b_2
import app.utils2.readBoolean as readBooleanValue
import app.utils2.writeBoolean as writeBooleanValue
import ru.syreno.data.model.MonetizationModel
import ru.syreno.data.model.PriceDetails
import ru.syreno.data.model.ProductType
import ru.syreno.data.model.base.InAppPayload
import ru.syreno.data.model.base.IntroPeriod
import ru.syreno.data.model.base.PurchaseOption
import ru.syreno.data.model.stream.ContentStreamOption

/**
 * The overridden properties come from PurchaseOption. priceDetails and streamOptions are non-null
 * here, and unparceling enforces this with !!.
 */
data class FilmPurchaseOption(
    @b_2("monetizationModel")
    val monetizationModel: MonetizationModel,
    @b_2("productId")
    val productId: Int,
    @b_2("product")
    val productType: ProductType,
    @b_2("billingProductId")
    override val billingProductId: String?,
    @b_2("promoId")
    override val promoId: String?,
    @b_2("subscription")
    override val subscription: String?,
    @b_2("subscriptionPurchaseTag")
    override val subscriptionPurchaseTag: String?,
    @b_2("name")
    override val name: String?,
    @b_2("description")
    override val description: String?,
    @b_2("offerText")
    override val offerText: String?,
    @b_2("offerSubtext")
    override val offerSubtext: String?,
    @b_2("priceDetails")
    override val priceDetails: PriceDetails,
    @b_2("priceWithDiscountDetails")
    val priceWithDiscountDetails: PriceDetails?,
    @b_2("introPriceDetails")
    override val introPriceDetails: PriceDetails?,
    @b_2("introPeriod")
    override val introPeriod: IntroPeriod?,
    @b_2("trialAvailable")
    override val isTrialAvailable: Boolean,
    @b_2("trialDays")
    override val trialDays: Int,
    @b_2("promotionDiscounts")
    val promotionDiscounts: List<PromotionDiscount>?,
    @b_2("streamOptions")
    val streamOptions: List<ContentStreamOption>,
    @b_2("alternativePaymentWays")
    val alternativePaymentWays: List<AlternativePaymentWay>?,
    @b_2("buttonText")
    val buttonText: String?,
    @b_2("subscriptionOffersPositionId")
    val offersPositionId: String?,
    @b_2("inAppPayload")
    override val inAppPayload: InAppPayload?,
    @b_2("inAppProduct")
    override val inAppProduct: String?,
    // Set at runtime; not read from JSON and not written to the parcel
    @Transient
    var offersBatchId: String?
) : PurchaseOption, Parcelable {
    // An offer is a trial or an intro price.
    val isOfferAvailable get() = isTrialAvailable || introPriceDetails != null

    // Writes fields in declaration order. Nullable Parcelables and lists write a null marker, so
    // absent values come back as null instead of shifting the fields that follow.
    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        // Enums go through Java serialization and are restored by the readSerializable casts in
        // createFromParcel.
        writeSerializable(monetizationModel)
        writeInt(productId)
        writeSerializable(productType)
        writeString(billingProductId)
        writeString(promoId)
        writeString(subscription)
        writeString(subscriptionPurchaseTag)
        writeString(name)
        writeString(description)
        writeString(offerText)
        writeString(offerSubtext)
        // The value is written like the nullable ones after it, but the reader's !! fails if it
        // was ever null.
        writeParcelable(priceDetails, flags)
        writeParcelable(priceWithDiscountDetails, flags)
        writeParcelable(introPriceDetails, flags)
        writeParcelable(introPeriod, flags)
        // Uses the app.utils2 extension, so the reader must use the matching readBooleanValue.
        writeBooleanValue(isTrialAvailable)
        writeInt(trialDays)
        // A null list writes -1 and createTypedArrayList turns that back into null, so a missing
        // list stays null after the round trip.
        writeTypedList(promotionDiscounts)
        writeTypedList(streamOptions)
        writeTypedList(alternativePaymentWays)
        writeString(buttonText)
        writeString(offersPositionId)
        writeParcelable(inAppPayload,flags)
        // This is the last field written; offersBatchId is not written.
        writeString(inAppProduct)
    }

    // Returns 0 because no field holds a file descriptor.
    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FilmPurchaseOption> = object : Parcelable.Creator<FilmPurchaseOption> {

            // Reads fields in the same order writeToParcel wrote them. offersBatchId starts as
            // null here because it was never written.
            override fun createFromParcel(source: Parcel) = with(source) {
                FilmPurchaseOption(
                    monetizationModel = readSerializable() as MonetizationModel,
                    productId = readInt(),
                    productType = readSerializable() as ProductType,
                    billingProductId = readString(),
                    promoId = readString(),
                    subscription = readString(),
                    subscriptionPurchaseTag = readString(),
                    name = readString(),
                    description = readString(),
                    offerText = readString(),
                    offerSubtext = readString(),
                    priceDetails = readParcelable<PriceDetails>(PriceDetails::class.java.classLoader)!!,
                    priceWithDiscountDetails = readParcelable(PriceDetails::class.java.classLoader),
                    introPriceDetails = readParcelable(PriceDetails::class.java.classLoader),
                    introPeriod = readParcelable(IntroPeriod::class.java.classLoader),
                    isTrialAvailable = readBooleanValue(),
                    trialDays = readInt(),
                    promotionDiscounts = createTypedArrayList(PromotionDiscount.CREATOR),
                    streamOptions = createTypedArrayList(ContentStreamOption.CREATOR)!!,
                    alternativePaymentWays = createTypedArrayList(AlternativePaymentWay.CREATOR),
                    buttonText = readString(),
                    offersPositionId = readString(),
                    inAppPayload = readParcelable(InAppPayload::class.java.classLoader),
                    inAppProduct = readString(),
                    offersBatchId = null
                )
            }

            // Makes a null-filled array of the requested size for the framework to fill.
            override fun newArray(size: Int) = arrayOfNulls<FilmPurchaseOption?>(size)
        }
    }
}
