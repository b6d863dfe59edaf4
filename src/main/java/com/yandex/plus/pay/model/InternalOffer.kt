/*
 * Models an offer that bundles the payment options for one product, with an availability flag and
 * a shared duration. Parceling writes the flag as a byte, then a count followed by each product
 * offer, then the duration. createFromParcel reads them back in exactly that order, so the two
 * methods must change together.
 */
package com.yandex.plus.pay.model

import android.os.Parcel
import android.os.Parcelable
import com.yandex.plus.pay.api.Duration
import com.yandex.plus.pay.api.Offer
import com.yandex.plus.pay.api.ProductOffer

internal data class InternalOffer(
    val plus: Boolean,
    private val paymentMethods: Collection<ProductOffer>,
    val duration: Duration
) : Offer {

    override fun getProductOffers(): Collection<ProductOffer> = paymentMethods

    override fun isAvailable(): Boolean = plus

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeByte(if (plus) 1 else 0)
        dest.writeInt(paymentMethods.size)
        paymentMethods.forEach {
            dest.writeParcelable(it, 0)
        }
        dest.writeParcelable(duration, flags)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<InternalOffer> {
        override fun createFromParcel(parcel: Parcel): InternalOffer {
            // Any nonzero byte reads as true; writeToParcel only ever writes 1 or 0.
            val plus = parcel.readByte() > 0
            val pms: MutableCollection<ProductOffer> = ArrayList<ProductOffer>().apply {
                // The count written first drives this loop, so an empty collection round-trips as
                // a count of 0 and an empty ArrayList.
                repeat(parcel.readInt()) {
                    add(parcel.readParcelable(ProductOffer::class.java.classLoader)!!)
                }
            }
            val duration: Duration = parcel.readParcelable(Duration::class.java.classLoader)!!

            return InternalOffer(plus, pms, duration)
        }

        override fun newArray(size: Int): Array<InternalOffer?> = arrayOfNulls(size)
    }
}
