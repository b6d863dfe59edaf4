/*
 * Bundles a FilmId and a Purchase as a Parcelable, with writeToParcel emitting FilmId then
 * Purchase and the private creator behind CREATOR reading them back in that exact order.
 */
package ru.syreno.domain.navigation.screens

import android.os.Parcel
import android.os.Parcelable
import navigation.ArgsValue
import ru.syreno.data.model.purchases.Purchase
import ru.syreno.domain.model.FilmId

data class RefundPurchaseDialogArgs(
    val filmId: FilmId,
    val purchase: Purchase
) : Parcelable, ArgsValue {
    override fun describeContents(): Int = 0
    override fun writeToParcel(out: Parcel, flags: Int) {
        filmId.writeToParcel(out, flags)
        // Purchase is written with its class name so readParcelable can pick the right creator; a
        // null read back hits !! and throws.
        out.writeParcelable(purchase, flags)
    }

    private class RefundPurchaseDialogArgsCreator : Parcelable.Creator<RefundPurchaseDialogArgs> {
        override fun createFromParcel(parcel: Parcel) = RefundPurchaseDialogArgs(
            filmId = FilmId.CREATOR.createFromParcel(parcel),
            purchase = parcel.readParcelable(RefundPurchaseDialogArgs::class.java.classLoader)!!
        )

        override fun newArray(size: Int): Array<RefundPurchaseDialogArgs?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RefundPurchaseDialogArgs> = RefundPurchaseDialogArgsCreator()
    }
}
