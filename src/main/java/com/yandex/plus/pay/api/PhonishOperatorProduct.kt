/*
 * Holds five strings for one phonish operator product, where subscribeUssd and statusUssd may be
 * null and id, unsubscribeUssd and priceDecoration may not, and serializes them as consecutive
 * Parcel strings in declaration order. PhonishOperator writes and reads these objects inline
 * without a class header, so this field order is the whole per-product format inside that list.
 */
package com.yandex.plus.pay.api

import android.os.Parcel
import android.os.Parcelable

public class PhonishOperatorProduct(
    public val id: String,
    public val subscribeUssd: String?,
    public val unsubscribeUssd: String,
    public val statusUssd: String?,
    public val priceDecoration: String,
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        // writeString stores null as a marker, so the nullable strings round-trip as null without
        // extra flags.
        out.writeString(id)
        out.writeString(subscribeUssd)
        out.writeString(unsubscribeUssd)
        out.writeString(statusUssd)
        out.writeString(priceDecoration)

    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PhonishOperatorProduct) return false

        if (id != other.id) return false
        if (subscribeUssd != other.subscribeUssd) return false
        if (unsubscribeUssd != other.unsubscribeUssd) return false
        if (statusUssd != other.statusUssd) return false
        if (priceDecoration != other.priceDecoration) return false

        return true
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        // Nullable strings contribute 0 to the 31-based hash, matching equals, which treats two
        // nulls as equal.
        result = 31 * result + (subscribeUssd?.hashCode() ?: 0)
        result = 31 * result + unsubscribeUssd.hashCode()
        result = 31 * result + (statusUssd?.hashCode() ?: 0)
        result = 31 * result + priceDecoration.hashCode()
        return result
    }

    override fun toString(): String {
        return "PhonishOperatorProduct(id=$id, subscribeUssd=$subscribeUssd, unsubscribeUssd=$unsubscribeUssd, statusUssd=$statusUssd, priceDecoration=$priceDecoration)"
    }

    public companion object {

        @JvmField
        public val CREATOR: Parcelable.Creator<PhonishOperatorProduct> = object : Parcelable.Creator<PhonishOperatorProduct> {
            // Reads in declaration order; a null in id, unsubscribeUssd or priceDecoration makes
            // its !! throw NullPointerException.
            override fun createFromParcel(source: Parcel): PhonishOperatorProduct = PhonishOperatorProduct(
                id = source.readString()!!,
                subscribeUssd = source.readString(),
                unsubscribeUssd = source.readString()!!,
                statusUssd = source.readString(),
                priceDecoration = source.readString()!!,
            )

            override fun newArray(size: Int): Array<PhonishOperatorProduct?> = arrayOfNulls(size)
        }
    }
}
