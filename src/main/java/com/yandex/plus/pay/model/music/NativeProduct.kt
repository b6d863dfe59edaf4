/*
 * Describes one purchasable product: id and type, durations, prices, availability flags, payment
 * methods and display texts, exposed to the Product interface through duration and underPlus. Two
 * instances are equal only when all seventeen properties match, and hashCode combines the same
 * properties so equal products hash alike. The product can be written to a Parcel field by field
 * in writeToParcel and rebuilt in the same order by CREATOR, with the type and each payment method
 * carried as strings.
 */
package com.yandex.plus.pay.model.music

import android.os.Parcel
import android.os.Parcelable
import com.yandex.plus.pay.api.Duration
import com.yandex.plus.pay.api.PaymentMethodType
import com.yandex.plus.pay.api.Price
import com.yandex.plus.pay.api.ProductType
import com.yandex.plus.pay.model.Product
import parcels.readBooleanStrict
import parcels.writeBooleanStrict
import products.toPaymentMethodType
import products.toProductType

class NativeProduct(
    val id: String,
    val type: ProductType,
    override val duration: Duration,
    val trialDuration: Duration?,
    val introDuration: Duration?,
    val introPrice: Price?,
    val description: String?,
    val available: Boolean,
    val trialAvailable: Boolean,
    val introAvailable: Boolean,
    val yandexPlus: Boolean,
    val price: Price,
    val paymentMethods: Set<PaymentMethodType>,
    val buttonText: String?,
    val buttonAdditionalText: String?,
    val family: Boolean,
    val legalInfo: String?
) : Product, Parcelable {

    /**
     * The Product interface's underPlus flag is read straight from yandexPlus on each access.
     */
    override val underPlus: Boolean get() = yandexPlus

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NativeProduct) return false

        if (id != other.id) return false
        if (type != other.type) return false
        if (duration != other.duration) return false
        if (trialDuration != other.trialDuration) return false
        if (introDuration != other.introDuration) return false
        if (introPrice != other.introPrice) return false
        if (description != other.description) return false
        if (available != other.available) return false
        if (trialAvailable != other.trialAvailable) return false
        if (introAvailable != other.introAvailable) return false
        if (yandexPlus != other.yandexPlus) return false
        if (price != other.price) return false
        if (paymentMethods != other.paymentMethods) return false
        if (buttonText != other.buttonText) return false
        if (buttonAdditionalText != other.buttonAdditionalText) return false
        if (family != other.family) return false
        if (legalInfo != other.legalInfo) return false

        return true
    }

    /**
     * Each step multiplies the running value by 31 and adds the next property's hash, using 0 for
     * null and 1 or 0 for booleans; every property compared in equals is included, which keeps
     * equal products at equal hashes.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + type.hashCode()
        result = 31 * result + duration.hashCode()
        result = 31 * result + (trialDuration?.hashCode() ?: 0)
        result = 31 * result + (introDuration?.hashCode() ?: 0)
        result = 31 * result + (introPrice?.hashCode() ?: 0)
        result = 31 * result + (description?.hashCode() ?: 0)
        result = 31 * result + if (available) 1 else 0
        result = 31 * result + if (trialAvailable) 1 else 0
        result = 31 * result + if (introAvailable) 1 else 0
        result = 31 * result + if (yandexPlus) 1 else 0
        result = 31 * result + price.hashCode()
        result = 31 * result + paymentMethods.hashCode()
        result = 31 * result + (buttonText?.hashCode() ?: 0)
        result = 31 * result + (buttonAdditionalText?.hashCode() ?: 0)
        result = 31 * result + if (family) 1 else 0
        result = 31 * result + (legalInfo?.hashCode() ?: 0)
        return result
    }

    override fun toString() =
        "NativeProduct(id=$id, type=$type, duration=$duration, trialDuration=$trialDuration, introDuration=$introDuration, introPrice=$introPrice, description=$description, available=$available, " +
                "trialAvailable=$trialAvailable, introAvailable=$introAvailable, yandexPlus=$yandexPlus, price=$price, paymentMethods=$paymentMethods, buttonText=$buttonText, buttonAdditionalText=$buttonAdditionalText, family=$family, legalInfo=$legalInfo)"

    override fun describeContents(): Int = 0

    /**
     * Write order is a contract with createFromParcel below, which reads positionally; adding,
     * removing or reordering a field here without the same change there misaligns every later
     * read.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeString(id)
        writeString(type.type)
        writeParcelable(duration, flags)
        // writeParcelable accepts null, so the optional durations and intro price come back as
        // null.
        writeParcelable(trialDuration, flags)
        writeParcelable(introDuration, flags)
        writeParcelable(introPrice, flags)
        writeString(description)
        // These four flags go as single bytes, 1 or 0, while family further down uses
        // writeBooleanStrict, so each must be read back with its matching call.
        writeByte(if (available) 1 else 0)
        writeByte(if (trialAvailable) 1 else 0)
        writeByte(if (introAvailable) 1 else 0)
        writeByte(if (yandexPlus) 1 else 0)
        writeParcelable(price, flags)
        // Payment methods are written as their type strings; a set of two methods becomes a
        // two-element string array in the set's iteration order.
        writeStringArray(paymentMethods.map { it.type }.toTypedArray())
        writeString(buttonText)
        writeString(buttonAdditionalText)
        writeBooleanStrict(family)
        writeString(legalInfo)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<NativeProduct> = object : Parcelable.Creator<NativeProduct> {
            // Reads fields in the write order. A null id fails requireNotNull and a missing
            // duration or price fails the !!; any non-zero byte reads as true; payment-method
            // strings go through toPaymentMethodType into a set, so equal results collapse into
            // one entry and order does not affect equals.
            override fun createFromParcel(parcel: Parcel): NativeProduct = NativeProduct(
                requireNotNull(parcel.readString()),
                parcel.readString().toProductType(),
                parcel.readParcelable<Duration>(Duration::class.java.classLoader)!!,
                parcel.readParcelable<Duration>(Duration::class.java.classLoader),
                parcel.readParcelable<Duration>(Duration::class.java.classLoader),
                parcel.readParcelable<Price>(Price::class.java.classLoader),
                parcel.readString(),
                parcel.readByte() != 0.toByte(),
                parcel.readByte() != 0.toByte(),
                parcel.readByte() != 0.toByte(),
                parcel.readByte() != 0.toByte(),
                parcel.readParcelable<Price>(Price::class.java.classLoader)!!,
                parcel.createStringArray()!!.map { it.toPaymentMethodType() }.toSet(),
                parcel.readString(),
                parcel.readString(),
                parcel.readBooleanStrict(),
                parcel.readString()
            )
            // Fills the array with nulls for the framework to populate.
            override fun newArray(size: Int): Array<NativeProduct?> = arrayOfNulls(size)
        }
    }
}
