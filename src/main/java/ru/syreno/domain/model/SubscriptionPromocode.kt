/*
 * Models a promocode as one of two parcelable variants: a gift code with an isPrototype flag, or a
 * regular code. Each variant writes its own fields and has its own creator that reads them back in
 * the same order. The parcel carries no tag of its own to tell the variants apart, so the right
 * creator has to be used for each one.
 */
package ru.syreno.domain.model

import android.os.Parcel
import android.os.Parcelable

sealed interface SubscriptionPromocode : Parcelable {

    data class Gift(val promocode: String, val isPrototype: Boolean) :
        SubscriptionPromocode {

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Gift> = object : Parcelable.Creator<Gift> {
                // Any nonzero int reads back as true, and the writer below stores only 1 or 0.
                override fun createFromParcel(source: Parcel): Gift = Gift(
                    source.readString()!!,
                    source.readInt() != 0
                )

                override fun newArray(size: Int): Array<Gift?> = arrayOfNulls(size)
            }
        }

        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(promocode)
            // The flag is stored as an int, with 1 for true and 0 for false, and it follows the
            // promocode, matching the read order above.
            dest.writeInt((if (isPrototype) 1 else 0))
        }
    }

    data class Regular(val promocode: String) :
        SubscriptionPromocode {

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Regular> = object : Parcelable.Creator<Regular> {
                // This layout is the same as the first field of Gift, so reading a Gift parcel
                // with this creator would leave its flag int unread.
                override fun createFromParcel(source: Parcel): Regular = Regular(source.readString()!!)

                override fun newArray(size: Int): Array<Regular?> = arrayOfNulls(size)
            }
        }

        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(promocode)
        }
    }
}
