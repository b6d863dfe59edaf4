/*
 * Defines the fields shared by every purchasable offer as a sealed Parcelable base: id, payment
 * method, product type, price, period, trial and intro terms, and a plus flag. Equality and
 * hashing use these fields together, so two offers match only when they have the same concrete
 * class and all eleven fields agree. Parcel writing and the CREATOR are left to the subclasses.
 */
package com.yandex.plus.pay.api

import android.os.Parcelable

public sealed class ProductOffer(
    public open val id: String,
    public open val paymentMethodType: PaymentMethodType,
    public open val productType: ProductType,
    public open val price: Price,
    public open val duration: Duration,
    public open val trialDuration: Duration?,
    public open val trialAvailable: Boolean,
    public open val introDuration: Duration?,
    public open val introPrice: Price?,
    public open val introAvailable: Boolean,
    public open val plus: Boolean
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Comparing javaClass instead of using an is check means an instance never equals one of a
        // different subclass, even when every field matches.
        if (other?.javaClass != javaClass) return false

        other as ProductOffer

        if (id != other.id) return false
        if (paymentMethodType != other.paymentMethodType) return false
        if (productType != other.productType) return false
        if (price != other.price) return false
        if (duration != other.duration) return false
        if (trialDuration != other.trialDuration) return false
        if (trialAvailable != other.trialAvailable) return false
        if (introDuration != other.introDuration) return false
        if (introPrice != other.introPrice) return false
        if (introAvailable != other.introAvailable) return false
        if (plus != other.plus) return false

        return true
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + paymentMethodType.hashCode()
        result = 31 * result + productType.hashCode()
        result = 31 * result + price.hashCode()
        result = 31 * result + duration.hashCode()
        // A null optional field adds 0, so absent trial or intro terms still give a stable hash.
        result = 31 * result + (trialDuration?.hashCode() ?: 0)
        // 1231 and 1237 are the hash codes Java's Boolean gives true and false, so each flag adds
        // the same amount a boxed Boolean would.
        result = 31 * result + (if (trialAvailable) 1231 else 1237)
        result = 31 * result + (introDuration?.hashCode() ?: 0)
        result = 31 * result + (introPrice?.hashCode() ?: 0)
        result = 31 * result + (if (introAvailable) 1231 else 1237)
        result = 31 * result + (if (plus) 1231 else 1237)
        return result
    }

    /**
     * Builds a debug string from the fields. Neither equals nor hashCode depends on it.
     */
    override fun toString(): String {
        return "ProductSpec(" +
            "id='$id', " +
            "paymentMethodType=$paymentMethodType, " +
            "productType=$productType, " +
            "price=$price, " +
            "trialDuration=$trialDuration, " +
            "trialAvailable=$trialAvailable), " +
            "introDuration=$introDuration, " +
            "introPrice=$introPrice, " +
            "introAvailable=$introAvailable, " +
            "plus=$plus)"
    }
}
