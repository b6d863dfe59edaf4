/*
 * Carries a FilmPurchaseOption, a PromotionDiscount, a FilmId and four nullable fields through a
 * Parcel. writeToParcel lays them out in a fixed sequence, and the private creator exposed as
 * CREATOR reads them back in the same sequence, so any reordering or new field must be mirrored on
 * both sides. Each nullable field is preceded by an int flag, 0 for absent and 1 for present, and
 * the enum fields are stored by constant name.
 */
package ru.syreno.domain.navigation.screens

import android.os.Parcel
import android.os.Parcelable
import navigation.ArgsValue
import ru.syreno.data.model.content.FilmPurchaseOption
import ru.syreno.data.model.content.PromotionDiscount
import ru.syreno.domain.model.FilmId
import ru.syreno.domain.model.FilmReferrer
import ru.syreno.domain.model.FromBlock
import ru.syreno.domain.model.PurchasePage
import ru.syreno.domain.model.SeasonEpisodeModel

data class SelectBundleArgs(
    val filmPurchaseOption: FilmPurchaseOption,
    val promotionDiscount: PromotionDiscount,
    val filmId: FilmId,
    val seasonEpisodeModel: SeasonEpisodeModel?,
    val filmReferrer: FilmReferrer?,
    val fromBlock: FromBlock?,
    val purchasePage: PurchasePage?
) : Parcelable, ArgsValue {
    override fun describeContents(): Int = 0
    override fun writeToParcel(out: Parcel, flags: Int) {
        // The two nested parcelables carry their class names, while FilmId below is written inline
        // and read through its own CREATOR.
        out.writeParcelable(filmPurchaseOption, flags)
        out.writeParcelable(promotionDiscount, flags)
        filmId.writeToParcel(out, flags)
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
        // Enums are stored as name strings, so a parcel written before a constant is renamed can
        // no longer be read, because valueOf throws.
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

    private class SelectBundleArgsCreator : Parcelable.Creator<SelectBundleArgs> {
        /**
         * Flags are consumed in write order: with seasonEpisodeModel null and filmReferrer
         * present, the reader sees 0, then 1 followed by the referrer fields.
         */
        override fun createFromParcel(parcel: Parcel) = SelectBundleArgs(
            filmPurchaseOption = parcel.readParcelable(SelectBundleArgs::class.java.classLoader)!!,
            promotionDiscount = parcel.readParcelable(SelectBundleArgs::class.java.classLoader)!!,
            filmId = FilmId.CREATOR.createFromParcel(parcel),
            seasonEpisodeModel = if (parcel.readInt() == 0) null else SeasonEpisodeModel.CREATOR.createFromParcel(parcel),
            filmReferrer = if (parcel.readInt() == 0) null else FilmReferrer.CREATOR.createFromParcel(parcel),
            fromBlock = if (parcel.readInt() == 0) null else FromBlock.valueOf(parcel.readString()!!),
            purchasePage = if (parcel.readInt() == 0) null else PurchasePage.valueOf(parcel.readString()!!)
        )

        override fun newArray(size: Int): Array<SelectBundleArgs?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SelectBundleArgs> = SelectBundleArgsCreator()
    }
}
