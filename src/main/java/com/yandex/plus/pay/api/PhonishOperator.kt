/*
 * Groups an operator id with its list of phonish products and moves them through a Parcel. Unlike
 * the other list-holding classes here, products are written inline by calling each product's
 * writeToParcel, without a class name, so createFromParcel must rebuild them by calling
 * PhonishOperatorProduct.CREATOR directly; switching only one side to writeParcelable or
 * readParcelable would misalign the stream.
 */
package com.yandex.plus.pay.api

import android.os.Parcel
import android.os.Parcelable

public class PhonishOperator(
    public val id: String,
    public val products: List<PhonishOperatorProduct>,
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        out.writeInt(products.size)
        for (product in products) {
            product.writeToParcel(out, flags)
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PhonishOperator) return false

        if (id != other.id) return false
        if (products != other.products) return false

        return true
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + products.hashCode()
        return result
    }

    override fun toString(): String {
        return "PhonishOperator(id=$id, products=$products)"
    }

    public companion object {

        @JvmField
        public val CREATOR: Parcelable.Creator<PhonishOperator> = object : Parcelable.Creator<PhonishOperator> {
            override fun createFromParcel(source: Parcel): PhonishOperator {
                val id = source.readString()
                val size = source.readInt()
                val products = ArrayList<PhonishOperatorProduct>(size)
                var i = 0
                // Runs size times, so a stored count of 0 yields an empty list; the id was read
                // first and is only checked for null when the object is built.
                while (i != size) {
                    products.add(PhonishOperatorProduct.CREATOR.createFromParcel(source))
                    i++
                }
                return PhonishOperator(
                    id = id!!,
                    products = products,
                )
            }

            override fun newArray(size: Int): Array<PhonishOperator?> = arrayOfNulls(size)
        }
    }
}
