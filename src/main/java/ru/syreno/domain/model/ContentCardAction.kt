/*
 * Sealed set of content card actions, each Parcelable and each with its own CREATOR. Trailer and
 * Player are stateless singletons: they write nothing beyond the empty base write, and
 * unparcelling returns the same object. Purchase writes its option list and then its optional
 * promo code.
 */
package ru.syreno.domain.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.CallSuper
import ru.syreno.data.model.content.FilmPurchaseOption

sealed class ContentCardAction : Parcelable {

    override fun describeContents() = 0

    @CallSuper
    override fun writeToParcel(dest: Parcel, flags: Int) {

    }

    object Trailer : ContentCardAction() {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Trailer> {
            override fun createFromParcel(parcel: Parcel) = Trailer

            override fun newArray(size: Int): Array<Trailer?> = arrayOfNulls(size)
        }

    }

    object Player : ContentCardAction() {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Player> {
            override fun createFromParcel(parcel: Parcel) = Player

            override fun newArray(size: Int): Array<Player?> = arrayOfNulls(size)
        }
    }

    data class Purchase(
        val purchaseOptions: List<FilmPurchaseOption>,
        val promocode: String?
    ) : ContentCardAction() {

        /**
         * Reads the list through FilmPurchaseOption.CREATOR and then the promo code, matching
         * writeToParcel; a null promocode comes back as null.
         */
        private constructor(parcel: Parcel) : this(
            parcel.createTypedArrayList(FilmPurchaseOption.CREATOR)!!,
            parcel.readString()
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            super.writeToParcel(parcel, flags)
            parcel.writeTypedList(purchaseOptions)
            parcel.writeString(promocode)
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<Purchase> {
                override fun createFromParcel(parcel: Parcel) = Purchase(parcel)

                override fun newArray(size: Int): Array<Purchase?> = arrayOfNulls(size)
            }
        }
    }
}
