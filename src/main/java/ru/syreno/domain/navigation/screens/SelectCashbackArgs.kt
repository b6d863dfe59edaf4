/*
 * Carries a FilmId, a FilmPurchaseOption and four nullable fields through a Parcel. writeToParcel
 * emits them in declaration order, and the private creator behind CREATOR reads them in that same
 * order; the two sides share no schema, so every change has to be applied to both. Nullable values
 * get a leading int flag (0 absent, 1 present), and enums travel as constant names.
 */
package ru.syreno.domain.navigation.screens

import android.os.Parcel
import android.os.Parcelable
import navigation.ArgsValue
import ru.syreno.data.model.content.FilmPurchaseOption
import ru.syreno.domain.model.FilmId
import ru.syreno.domain.model.FilmReferrer
import ru.syreno.domain.model.FromBlock
import ru.syreno.domain.model.PurchasePage
import ru.syreno.domain.model.SeasonEpisodeModel

data class SelectCashbackArgs(
    val filmId: FilmId,
    val filmPurchaseOption: FilmPurchaseOption,
    val seasonEpisodeModel: SeasonEpisodeModel?,
    val filmReferrer: FilmReferrer?,
    val fromBlock: FromBlock?,
    val purchasePage: PurchasePage?
) : Parcelable, ArgsValue {
    override fun describeContents(): Int = 0
    override fun writeToParcel(out: Parcel, flags: Int) {
        // FilmId comes first here and is written inline, so reading starts with FilmId.CREATOR,
        // not readParcelable.
        filmId.writeToParcel(out, flags)
        out.writeParcelable(filmPurchaseOption, flags)
        // A null field writes only its 0 flag; for example, all four nullables null add just four
        // ints after the two required fields.
        if (seasonEpisodeModel == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            seasonEpisodeModel.writeToParcel(out, flags)
        }
        if (filmReferrer == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            filmReferrer.writeToParcel(out, flags)
        }
        if (fromBlock == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeString(fromBlock.name)
        }
        if (purchasePage == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeString(purchasePage.name)
        }
    }

    private class SelectCashbackArgsCreator : Parcelable.Creator<SelectCashbackArgs> {
        /**
         * A missing or misaligned flag shifts every later read, and a stale enum name makes
         * valueOf throw.
         */
        override fun createFromParcel(parcel: Parcel) = SelectCashbackArgs(
            filmId = FilmId.CREATOR.createFromParcel(parcel),
            filmPurchaseOption = parcel.readParcelable(SelectCashbackArgs::class.java.classLoader)!!,
            seasonEpisodeModel = if (parcel.readInt() == 0) null else SeasonEpisodeModel.CREATOR.createFromParcel(parcel),
            filmReferrer = if (parcel.readInt() == 0) null else FilmReferrer.CREATOR.createFromParcel(parcel),
            fromBlock = if (parcel.readInt() == 0) null else FromBlock.valueOf(parcel.readString()!!),
            purchasePage = if (parcel.readInt() == 0) null else PurchasePage.valueOf(parcel.readString()!!)
        )

        override fun newArray(size: Int): Array<SelectCashbackArgs?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SelectCashbackArgs> = SelectCashbackArgsCreator()
    }
}
