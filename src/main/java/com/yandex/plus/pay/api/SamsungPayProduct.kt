/*
 * Defines a card product subtype whose only added behaviour is its own CREATOR, so unparceling
 * yields a SamsungPayProduct. The constructor passes every argument unchanged to CardProduct, and
 * writing relies on the inherited writeToParcel.
 */
package com.yandex.plus.pay.api

import android.os.Parcel
import android.os.Parcelable
import parcels.readBooleanStrict
import products.asProductType

public class SamsungPayProduct(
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
    buttonText: String?,
    buttonAdditionalText: String?,
    family: Boolean,
    legalInfo: String?
) : CardProduct(
    id = id,
    type = type,
    price = price,
    duration = duration,
    trialDuration = trialDuration,
    trialAvailable = trialAvailable,
    introDuration = introDuration,
    introPrice = introPrice,
    introAvailable = introAvailable,
    plus = plus,
    buttonText = buttonText,
    buttonAdditionalText = buttonAdditionalText,
    family = family,
    legalInfo = legalInfo
) {
    public companion object CREATOR : Parcelable.Creator<SamsungPayProduct> {
        override fun createFromParcel(parcel: Parcel): SamsungPayProduct {
            // Fields are read in a fixed order that must match what the inherited writeToParcel
            // writes. Id, type, price and duration are required and asserted with !!.
            // trialDuration, introDuration, introPrice, both button texts and legalInfo may come
            // back null.
            return SamsungPayProduct(
                id = parcel.readString()!!,
                type = parcel.readString().asProductType(),
                price = parcel.readParcelable<Price>(Price::class.java.classLoader)!!,
                duration = parcel.readParcelable<Duration>(Duration::class.java.classLoader)!!,
                trialDuration = parcel.readParcelable<Duration>(Duration::class.java.classLoader),
                trialAvailable = parcel.readBooleanStrict(),
                introDuration = parcel.readParcelable<Duration>(Duration::class.java.classLoader),
                introPrice = parcel.readParcelable<Price>(Price::class.java.classLoader),
                introAvailable = parcel.readBooleanStrict(),
                plus = parcel.readBooleanStrict(),
                buttonText = parcel.readString(),
                buttonAdditionalText = parcel.readString(),
                family = parcel.readBooleanStrict(),
                legalInfo = parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<SamsungPayProduct?> = arrayOfNulls(size)
    }
}
