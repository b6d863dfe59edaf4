/*
 * A card-paid product offer that adds button texts, a family flag and legal text to the fields of
 * ProductOffer. It moves across processes by writing fourteen values in a fixed order, which
 * createFromParcel reads back in the same order. The product type travels as its type string and
 * is turned back into a ProductType with asProductType. CREATOR always builds a plain CardProduct,
 * so a subclass that is parceled through it comes back as its base class.
 */
package com.yandex.plus.pay.api

import android.os.Parcel
import android.os.Parcelable
import parcels.readBooleanStrict
import parcels.writeBooleanStrict
import products.asProductType

/**
 * Creates a model of a card product.
 *
 * @param id — id of a product
 * @param type — a type of a product
 * @param price — price of a subscription
 * @param duration — duration of a subscription
 * @param trialDuration – duration of a trial period
 * @param introDuration – duration of intro price
 * @param introPrice – introductory price
 * @param family — product is family
 * @param legalInfo — legal information about product
 */
open class CardProduct(
    id: String,
    type: ProductType,
    price: Price,
    duration: Duration,
    trialDuration: Duration?,
    trialAvailable: Boolean,
    introDuration: Duration?,
    introPrice: Price?,
    introAvailable: Boolean,
    plus: Boolean,
    val buttonText: String?,
    val buttonAdditionalText: String?,
    val family: Boolean,
    val legalInfo: String?,
) : ProductOffer(
    id,
    PaymentMethodType.CARD,
    type,
    price,
    duration,
    trialDuration,
    trialAvailable,
    introDuration,
    introPrice,
    introAvailable,
    plus
) {

    override fun toString(): String =
        "CardProduct(" +
            "id='$id', " +
            "paymentMethodType=$paymentMethodType, " +
            "productType=$productType, " +
            "price=$price, " +
            "trialDuration=$trialDuration, " +
            "trialAvailable=$trialAvailable), " +
            "introDuration=$introDuration, " +
            "introPrice=$introPrice, " +
            "introAvailable=$introAvailable, " +
            "plus=$plus, " +
            "family=$family, " +
            "buttonText=$buttonText, " +
            "buttonAdditionalText=$buttonAdditionalText,"+
            "legalInfo=$legalInfo)"

    /**
     * The write order here must match the read order in createFromParcel. Several neighbouring
     * fields share a type, for example buttonText and buttonAdditionalText, so swapping them on
     * one side would swap their values silently instead of failing.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(productType.type)
        // writeParcelable also accepts null, which covers the optional trialDuration,
        // introDuration and introPrice. price and duration are required, though, because the
        // reader unwraps them with !!.
        parcel.writeParcelable(price, flags)
        parcel.writeParcelable(duration, flags)
        parcel.writeParcelable(trialDuration, flags)
        // The strict Boolean helpers are used as a matched pair; each write here has a
        // readBooleanStrict at the same position in createFromParcel.
        parcel.writeBooleanStrict(trialAvailable)
        parcel.writeParcelable(introDuration, flags)
        parcel.writeParcelable(introPrice, flags)
        parcel.writeBooleanStrict(introAvailable)
        parcel.writeBooleanStrict(plus)
        parcel.writeString(buttonText)
        parcel.writeString(buttonAdditionalText)
        parcel.writeBooleanStrict(family)
        parcel.writeString(legalInfo)
    }

    companion object CREATOR : Parcelable.Creator<CardProduct> {
        /**
         * The named arguments make the call easy to read, but they do not change the order of
         * evaluation: each parcel read runs in the order written, and that order must follow
         * writeToParcel.
         */
        override fun createFromParcel(parcel: Parcel): CardProduct = CardProduct(
            id = parcel.readString()!!,
            type = parcel.readString().asProductType(),
            price = parcel.readParcelable<Price>(Price::class.java.classLoader)!!,
            duration = parcel.readParcelable<Duration>(Duration::class.java.classLoader)!!,
            trialDuration = parcel.readParcelable(Duration::class.java.classLoader),
            trialAvailable = parcel.readBooleanStrict(),
            introDuration = parcel.readParcelable(Duration::class.java.classLoader),
            introPrice = parcel.readParcelable(Price::class.java.classLoader),
            introAvailable = parcel.readBooleanStrict(),
            plus = parcel.readBooleanStrict(),
            buttonText = parcel.readString(),
            buttonAdditionalText = parcel.readString(),
            family = parcel.readBooleanStrict(),
            legalInfo = parcel.readString()
        )

        override fun newArray(size: Int): Array<CardProduct?> = arrayOfNulls(size)
    }
}
