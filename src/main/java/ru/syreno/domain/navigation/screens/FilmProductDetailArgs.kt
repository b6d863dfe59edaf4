/*
 * Passes a film purchase option, optional film info and an optional payment session to a screen as
 * one Parcelable navigation argument. writeToParcel writes the fields in a fixed order, and
 * CREATOR.createFromParcel must read them back in that same order: purchase option, film info,
 * then a 0/1 flag and the payment session only when the flag is 1.
 */
package ru.syreno.domain.navigation.screens

import android.os.Parcel
import android.os.Parcelable
import navigation.ArgsValue
import ru.syreno.data.model.content.FilmPurchaseOption
import ru.syreno.domain.model.FilmInfo
import ru.syreno.domain.model.PaymentSession

data class FilmProductDetailArgs(
    val filmPurchaseOption: FilmPurchaseOption,
    val filmInfo: FilmInfo?,
    val paymentSession: PaymentSession?
) : Parcelable, ArgsValue {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(this.filmPurchaseOption, flags)
        dest.writeParcelable(this.filmInfo, flags)
        // The payment session is written by its own writeToParcel, which records no null marker,
        // so this 0/1 int tells the reader whether a session follows.
        if (this.paymentSession == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            this.paymentSession.writeToParcel(dest, flags)
        }
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<FilmProductDetailArgs> = object : Parcelable.Creator<FilmProductDetailArgs> {
            // The !! expects a non-null purchase option in the parcel; a null one throws here
            // instead of building an incomplete argument.
            override fun createFromParcel(parcel: Parcel) = FilmProductDetailArgs(
                parcel.readParcelable<FilmPurchaseOption>(FilmProductDetailArgs::class.java.classLoader)!!,
                parcel.readParcelable<FilmInfo>(FilmProductDetailArgs::class.java.classLoader),
                if (parcel.readInt() == 0) null else PaymentSession.CREATOR.createFromParcel(parcel)
            )

            override fun newArray(size: Int): Array<FilmProductDetailArgs?> = kotlin.arrayOfNulls(size)
        }
    }
}
