/*
 * A ProductOffer whose payment method is fixed to IN_APP, built from product fields and made
 * Parcelable by hand. writeToParcel and createFromParcel mirror each other field by field. Ids and
 * types go as strings, price and durations as nested Parcelables, and flags as strict booleans
 * through the parcels helpers. The reader relies on position alone, so any change to the order on
 * one side must be made on the other.
 */
package com.yandex.plus.pay.api

import android.os.Parcel
import android.os.Parcelable
import products.toProductType
import parcels.readBooleanStrict
import parcels.writeBooleanStrict

class GoogleProduct(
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
) : ProductOffer(
    id = id,
    paymentMethodType = PaymentMethodType.IN_APP,
    productType = type,
    price = price,
    duration = duration,
    trialDuration = trialDuration,
    trialAvailable = trialAvailable,
    introDuration = introDuration,
    introPrice = introPrice,
    introAvailable = introAvailable,
    plus = plus,
) {

    /**
     * The nullable trialDuration, introDuration and introPrice go through writeParcelable, which
     * records a null marker for null. readParcelable then returns null for those fields.
     */
    override fun writeToParcel(
        parcel: Parcel,
        flags: Int,
    ) {
        parcel.writeString(id)
        // productType is the inherited property set from the type argument, and only its type
        // string is stored.
        parcel.writeString(productType.type)
        parcel.writeParcelable(price, flags)
        parcel.writeParcelable(duration, flags)
        parcel.writeParcelable(trialDuration, flags)
        parcel.writeBooleanStrict(trialAvailable)
        parcel.writeParcelable(introDuration, flags)
        parcel.writeParcelable(introPrice, flags)
        parcel.writeBooleanStrict(introAvailable)
        parcel.writeBooleanStrict(plus)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GoogleProduct> = object : Parcelable.Creator<GoogleProduct> {
            override fun createFromParcel(
                parcel: Parcel,
            ): GoogleProduct {
                // Price and duration are non-null asserted, while the trial and intro fields stay
                // nullable. The Price and Duration class loaders are used so that readParcelable
                // can resolve the concrete subclass name written in the parcel, such as Day or
                // Month.
                return GoogleProduct(
                    id = parcel.readString()!!,
                    type = parcel.readString().toProductType(),
                    price = parcel.readParcelable<Price>(Price::class.java.classLoader)!!,
                    duration = parcel.readParcelable<Duration>(Duration::class.java.classLoader)!!,
                    trialDuration = parcel.readParcelable(Duration::class.java.classLoader),
                    trialAvailable = parcel.readBooleanStrict(),
                    introDuration = parcel.readParcelable(Duration::class.java.classLoader),
                    introPrice = parcel.readParcelable(Price::class.java.classLoader),
                    introAvailable = parcel.readBooleanStrict(),
                    plus = parcel.readBooleanStrict(),
                )
            }

            override fun newArray(size: Int): Array<GoogleProduct?> {
                return arrayOfNulls(size)
            }
        }
    }
}
