/*
 * Holds the same twelve product fields as InAppProduct and gives them equality, hashing, text form
 * and Parcel transfer, but without the Product interface or any check at construction. Its Parcel
 * layout matches InAppProduct's field for field. writeToParcel and createFromParcel must stay in
 * step, since a Parcel is read back in the order it was written.
 */
package com.yandex.plus.pay.model.google

import android.os.Parcel
import android.os.Parcelable
import com.yandex.plus.pay.api.Duration
import com.yandex.plus.pay.api.Price
import com.yandex.plus.pay.api.ProductType
import pay.support.PaymentParsers.parseProductType

internal class IncompleteInAppProduct(
    val id: String,
    val type: ProductType,
    val duration: Duration,
    val trialDuration: Duration?,
    val introDuration: Duration?,
    val introPrice: Price?,
    val description: String?,
    val available: Boolean,
    val trialAvailable: Boolean,
    val introAvailable: Boolean,
    val yandexPlus: Boolean,
    val price: Price
) : Parcelable {
    override fun describeContents(): Int = 0
    /**
     * Order: id, type string, duration, three optional values, description, four flag bytes,
     * price; createFromParcel reads the same order.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        // The enum goes out as its type string and is rebuilt by parseProductType.
        out.writeString(type.type)
        out.writeParcelable(duration, flags)
        // A null here is recorded by writeParcelable and read back as null.
        out.writeParcelable(trialDuration, flags)
        out.writeParcelable(introDuration, flags)
        out.writeParcelable(introPrice, flags)
        out.writeString(description)
        // Booleans take one byte each; any non-zero byte reads back as true.
        out.writeByte(if (available) 1.toByte() else 0)
        out.writeByte(if (trialAvailable) 1.toByte() else 0)
        out.writeByte(if (introAvailable) 1.toByte() else 0)
        out.writeByte(if (yandexPlus) 1.toByte() else 0)
        out.writeParcelable(price, flags)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is IncompleteInAppProduct) return false

        // Same twelve fields as hashCode; nullable ones compare with Kotlin's ==, so two nulls
        // count as equal.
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
        // Nulls add 0 and booleans 1 or 0; yandexPlus is followed only by price, so two objects
        // differing only in that flag differ in hash by exactly 31.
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
        // Prints every field, nulls as null, for logging.
        return "IncompleteInAppProduct(id=$id, type=$type, duration=$duration, trialDuration=$trialDuration, " +
            "introDuration=$introDuration, introPrice=$introPrice, description=$description, " +
            "available=$available, trialAvailable=$trialAvailable, introAvailable=$introAvailable, " +
            "yandexPlus=$yandexPlus, price=$price)"
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<IncompleteInAppProduct> = object : Parcelable.Creator<IncompleteInAppProduct> {
            override fun newArray(size: Int) = arrayOfNulls<IncompleteInAppProduct>(size)

            override fun createFromParcel(parcel: Parcel): IncompleteInAppProduct {
                // id, duration and price are asserted non-null, so a parcel missing them throws
                // here rather than yielding a partial object.
                return IncompleteInAppProduct(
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
