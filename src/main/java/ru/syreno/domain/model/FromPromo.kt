/*
 * Wraps one boolean as a Parcelable value, compared and hashed by that boolean. It is stored in
 * the parcel as a single int.
 */
package ru.syreno.domain.model

import android.os.Parcel
import android.os.Parcelable

class FromPromo(
    val fromPromo: Boolean
): Parcelable{

    override fun describeContents(): Int = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FromPromo) return false
        return  fromPromo == other.fromPromo
    }

    override fun hashCode(): Int {
        // Returns 1 for true and 0 for false, which agrees with equals.
        return if (fromPromo) 1 else 0
    }


    override fun toString(): String {
        return "FromPromo(fromPromo=$fromPromo)"
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // The creator reads this int and treats any nonzero value as true. Both sides must keep
        // exactly one int per instance.
        out.writeInt(if (fromPromo) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FromPromo> = FromPromoParcelCreator()
    }

    private class FromPromoParcelCreator : Parcelable.Creator<FromPromo> {

        override fun createFromParcel(parcel: Parcel): FromPromo {
            val promo = parcel.readInt() != 0

            return FromPromo(promo)
        }

        override fun newArray(size: Int): Array<FromPromo?> = arrayOfNulls(size)
    }

}
