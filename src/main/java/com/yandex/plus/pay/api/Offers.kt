/*
 * Carries two lists, offers and operator products, across Android Parcel boundaries and compares
 * them by value. writeToParcel and CREATOR.createFromParcel form a matched pair: each list is
 * stored as an int count followed by that many elements written with writeParcelable, offers
 * first, then operator products, so the reader must consume them in the same order.
 */
package com.yandex.plus.pay.api

import android.os.Parcel
import android.os.Parcelable

class Offers(
    val offers: List<Offer>,
    val operator: List<OperatorProduct>,
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Example: two offers and one operator product give the sequence 2, offer, offer, 1,
        // product; writeParcelable also records each element's class name so readParcelable can
        // rebuild it.
        parcel.writeInt(offers.size)
        for (offer in offers) {
            parcel.writeParcelable(offer, 0)
        }
        parcel.writeInt(operator.size)
        for (product in operator) {
            parcel.writeParcelable(product, 0)
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Offers) return false

        if (offers != other.offers) return false
        if (operator != other.operator) return false

        return true
    }

    override fun hashCode(): Int {
        var result = offers.hashCode()
        result = 31 * result + operator.hashCode()
        return result
    }

    override fun toString(): String {
        return "Offers(offers=$offers, operator=$operator)"
    }

    companion object {

        @JvmField
        val CREATOR = object : Parcelable.Creator<Offers> {
            override fun createFromParcel(parcel: Parcel): Offers {
                val offersSize = parcel.readInt()
                val offers = ArrayList<Offer>(offersSize)
                for (i in 0 until offersSize) {
                    // Elements are read with their own class's loader; a null slot would make the
                    // !! throw, so both lists hold only non-null items.
                    offers.add(parcel.readParcelable<Offer>(Offer::class.java.classLoader)!!)
                }
                val operatorSize = parcel.readInt()
                val operator = ArrayList<OperatorProduct>(operatorSize)
                for (i in 0 until operatorSize) {
                    operator.add(parcel.readParcelable<OperatorProduct>(OperatorProduct::class.java.classLoader)!!)
                }
                return Offers(
                    offers = offers,
                    operator = operator,
                )
            }

            override fun newArray(size: Int) = arrayOfNulls<Offers>(size)
        }
    }
}
