/*
 * Wraps a promo code string so it can pass through an Android Parcel and compare by value.
 */
package ru.syreno.domain.model

import android.os.Parcel
import android.os.Parcelable

class Promocode(val promocode: String) : Parcelable {

    override fun describeContents() = 0

    /**
     * Writes only the string, which createFromParcel reads back.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(promocode)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Promocode) return false
        if (promocode != other.promocode) return false
        return true
    }

    override fun hashCode(): Int {
        return promocode.hashCode()
    }


    override fun toString(): String {
        return "Promocode(promocode=$promocode)"
    }


    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Promocode> = PromocodeCreator()
    }


    private class PromocodeCreator : Parcelable.Creator<Promocode> {
        /**
         * If the parcel holds a null string, the !! throws NullPointerException instead of
         * building a Promocode.
         */
        override fun createFromParcel(parcel: Parcel): Promocode =
            Promocode(parcel.readString()!!)

        override fun newArray(size: Int): Array<Promocode?> = arrayOfNulls(size)
    }
}
