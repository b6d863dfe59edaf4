/*
 * Packs a FilmId and a Purchase into one Parcelable; writeToParcel and the private creator behind
 * CREATOR must handle the fields in the same order, FilmId first, then Purchase.
 */
package ru.syreno.domain.navigation.screens

import android.os.Parcel
import android.os.Parcelable
import navigation.ArgsValue
import ru.syreno.data.model.purchases.Purchase
import ru.syreno.domain.model.FilmId

data class RefundPurchaseArgs(
    val filmId: FilmId,
    val purchase: Purchase
) : Parcelable, ArgsValue {
    override fun describeContents(): Int = 0
    override fun writeToParcel(out: Parcel, flags: Int) {
        // FilmId writes its fields inline with no class header, so the reader calls FilmId.CREATOR
        // directly instead of readParcelable.
        filmId.writeToParcel(out, flags)
        out.writeParcelable(purchase, flags)
    }

    private class RefundPurchaseArgsCreator : Parcelable.Creator<RefundPurchaseArgs> {
        override fun createFromParcel(parcel: Parcel) = RefundPurchaseArgs(
            filmId = FilmId.CREATOR.createFromParcel(parcel),
            purchase = parcel.readParcelable(RefundPurchaseArgs::class.java.classLoader)!!
        )

        override fun newArray(size: Int): Array<RefundPurchaseArgs?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RefundPurchaseArgs> = RefundPurchaseArgsCreator()
    }
}
