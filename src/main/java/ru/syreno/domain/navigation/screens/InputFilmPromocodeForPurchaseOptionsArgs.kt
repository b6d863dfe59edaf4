/*
 * Passes film purchase options, a film id and four optional context values to a promo code input
 * screen as a Parcelable navigation argument. writeToParcel writes the two required fields
 * directly and each optional one behind a 0/1 int. Enums are written as constant names and objects
 * through their own writeToParcel. createFromParcel mirrors this exact order, so adding or
 * reordering a field means changing both methods together.
 */
package ru.syreno.domain.navigation.screens

import android.os.Parcel
import android.os.Parcelable
import navigation.ArgsValue
import ru.syreno.domain.model.FilmId
import ru.syreno.domain.model.FilmPurchaseOptions
import ru.syreno.domain.model.FilmReferrer
import ru.syreno.domain.model.FromBlock
import ru.syreno.domain.model.PurchasePage
import ru.syreno.domain.model.SeasonEpisodeModel

data class InputFilmPromocodeForPurchaseOptionsArgs(
    val filmPurchaseOptions: FilmPurchaseOptions,
    val filmId: FilmId,
    val seasonEpisodeModel: SeasonEpisodeModel?,
    val filmReferrer: FilmReferrer?,
    val fromBlock: FromBlock?,
    val purchasePage: PurchasePage?
) : Parcelable, ArgsValue {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The required fields come first with no flags, because they cannot be null.
        this.filmPurchaseOptions.writeToParcel(dest, flags)
        this.filmId.writeToParcel(dest, flags)
        // Each optional field is written as 0 when null, or as 1 followed by its data. This keeps
        // the reader aligned, because the nested writeToParcel calls have no null marker.
        if (this.seasonEpisodeModel == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            this.seasonEpisodeModel.writeToParcel(dest, flags)
        }
        if (this.filmReferrer == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            this.filmReferrer.writeToParcel(dest, flags)
        }
        // Enum fields are stored by name and read back with valueOf, so the names must still exist
        // when the parcel is read.
        if (this.fromBlock == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeString(this.fromBlock.name)
        }
        if (this.purchasePage == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeString(this.purchasePage.name)
        }
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<InputFilmPromocodeForPurchaseOptionsArgs> = object : Parcelable.Creator<InputFilmPromocodeForPurchaseOptionsArgs> {
            // For example, with seasonEpisodeModel and fromBlock null, the stream is options, id,
            // 0, 1 with the referrer, 0, 1 with the page name, and each readInt here takes those
            // flags in that order.
            override fun createFromParcel(parcel: Parcel) = InputFilmPromocodeForPurchaseOptionsArgs(
                FilmPurchaseOptions.CREATOR.createFromParcel(parcel),
                FilmId.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else SeasonEpisodeModel.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else FilmReferrer.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else FromBlock.valueOf(parcel.readString()!!),
                if (parcel.readInt() == 0) null else PurchasePage.valueOf(parcel.readString()!!)
            )

            override fun newArray(size: Int): Array<InputFilmPromocodeForPurchaseOptionsArgs?> = kotlin.arrayOfNulls(size)
        }
    }
}
