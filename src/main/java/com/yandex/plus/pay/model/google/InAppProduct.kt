/*
 * Describes one in-app product with its durations, prices and availability flags, and lets it be
 * compared, hashed, printed and sent through a Parcel. writeToParcel and CREATOR.createFromParcel
 * must keep the same field order and encoding, since a Parcel is read back in the order it was
 * written. As a Product it answers duration directly and underPlus from yandexPlus.
 */
package com.yandex.plus.pay.model.google

import android.os.Parcel
import android.os.Parcelable
import checks.checkUtils
import com.yandex.plus.pay.api.Duration
import com.yandex.plus.pay.api.PaymentMethodType
import com.yandex.plus.pay.api.Price
import com.yandex.plus.pay.api.ProductType
import com.yandex.plus.pay.model.Product
import pay.support.PaymentParsers.parseProductType

/**
 * Value type compared over all twelve fields. underPlus exposes yandexPlus for Product.
 */
class InAppProduct(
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
    val price: Price
) : Product, Parcelable {
    override val underPlus: Boolean
        get() = yandexPlus

    init {
        // Runs on every construction, so objects rebuilt by CREATOR from a Parcel pass through it
        // too.
        checkUtils(PaymentMethodType.IN_APP)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is InAppProduct) return false

        // Nullable fields compare with Kotlin's ==, so two nulls are equal and a null never equals
        // a value.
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

        return true
    }

    override fun hashCode(): Int {
        // Combines the same twelve fields as equals, so equal objects hash alike; nulls add 0 and
        // booleans 1 or 0. After available come four more multiplications by 31, so two products
        // differing only in available differ in hash by 31^4 = 923521, with Int overflow wrapping
        // silently.
        var result = id.hashCode()
        result = 31 * result + type.hashCode()
        result = 31 * result + duration.hashCode()
        result = 31 * result + (trialDuration?.hashCode() ?: 0)
        result = 31 * result + (introDuration?.hashCode() ?: 0)
        result = 31 * result + (introPrice?.hashCode() ?: 0)
        result = 31 * result + (description?.hashCode() ?: 0)
        result = 31 * result + (if (available) 1 else 0)
        result = 31 * result + (if (trialAvailable) 1 else 0)
        result = 31 * result + (if (introAvailable) 1 else 0)
        result = 31 * result + (if (yandexPlus) 1 else 0)
        result = 31 * result + price.hashCode()
        return result
    }

    override fun toString(): String {
        // Lists every field, nulls printed as null, so log output shows the whole product.
        return "InAppProduct(id=$id, type=$type, duration=$duration, trialDuration=$trialDuration, " +
            "introDuration=$introDuration, introPrice=$introPrice, description=$description, " +
            "available=$available, trialAvailable=$trialAvailable, introAvailable=$introAvailable, " +
            "yandexPlus=$yandexPlus, price=$price)"
    }

    /**
     * 0 means the parcelled contents carry no file descriptors.
     */
    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        // The type goes out as its type string and comes back through parseProductType.
        out.writeString(type.type)
        out.writeParcelable(duration, flags)
        // These three may be null; writeParcelable records a null and readParcelable returns null
        // for it.
        out.writeParcelable(trialDuration, flags)
        out.writeParcelable(introDuration, flags)
        out.writeParcelable(introPrice, flags)
        out.writeString(description)
        // Each boolean takes one byte; on reading, any non-zero byte becomes true.
        out.writeByte(if (available) 1.toByte() else 0)
        out.writeByte(if (trialAvailable) 1.toByte() else 0)
        out.writeByte(if (introAvailable) 1.toByte() else 0)
        out.writeByte(if (yandexPlus) 1.toByte() else 0)
        // Written last, so it must also be read last.
        out.writeParcelable(price, flags)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<InAppProduct> = object : Parcelable.Creator<InAppProduct> {
            override fun newArray(size: Int) = arrayOfNulls<InAppProduct>(size)

            override fun createFromParcel(parcel: Parcel): InAppProduct {
                // Reads in write order; id, duration and price are asserted non-null, so a parcel
                // lacking them fails here.
                return InAppProduct(
                    id = parcel.readString()!!,
                    type = parseProductType(parcel.readString()),
                    duration = parcel.readParcelable<Duration>(Duration::class.java.classLoader)!!,
                    trialDuration = parcel.readParcelable(Duration::class.java.classLoader),
                    introDuration = parcel.readParcelable(Duration::class.java.classLoader),
                    introPrice = parcel.readParcelable<Price>(Price::class.java.classLoader),
                    description = parcel.readString(),
                    available = parcel.readByte() != 0.toByte(),
                    trialAvailable = parcel.readByte() != 0.toByte(),
                    introAvailable = parcel.readByte() != 0.toByte(),
                    yandexPlus = parcel.readByte() != 0.toByte(),
                    price = parcel.readParcelable<Price>(Price::class.java.classLoader)!!
                )
            }
        }
    }
}
