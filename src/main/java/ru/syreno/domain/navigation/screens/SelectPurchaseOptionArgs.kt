/*
 * Packs the arguments for the purchase option selection screen so they can travel inside a Parcel.
 * writeToParcel writes the two required models first, then each nullable field.
 * CREATOR.createFromParcel reads the fields back in exactly the same sequence. Nested models go
 * through their own writeToParcel and CREATOR, while the two enums travel as their constant names.
 */
package ru.syreno.domain.navigation.screens

import android.os.Parcel
import android.os.Parcelable
import navigation.ArgsValue
import ru.syreno.domain.model.FilmId
import ru.syreno.domain.model.FilmPurchaseOptions
import ru.syreno.domain.model.FilmReferrer
import ru.syreno.domain.model.FromBlock
import ru.syreno.domain.model.Promocode
import ru.syreno.domain.model.PurchasePage
import ru.syreno.domain.model.SeasonEpisodeModel

data class SelectPurchaseOptionArgs(
    val filmPurchaseOptions: FilmPurchaseOptions,
    val filmId: FilmId,
    val seasonEpisodeModel: SeasonEpisodeModel?,
    val promocode: Promocode?,
    val filmReferrer: FilmReferrer?,
    val fromBlock: FromBlock?,
    val purchasePage: PurchasePage?,
) : Parcelable, ArgsValue {
    /**
     * Returns 0 because no field here reports special objects such as file descriptors.
     */
    override fun describeContents() = 0

    /**
     * Each nullable field is written as an int marker followed by its payload only when the marker
     * is 1. For example, a null promocode adds just a 0, while a present one adds 1 and then its
     * own data.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        filmPurchaseOptions.writeToParcel(out, flags)
        filmId.writeToParcel(out, flags)
        if (seasonEpisodeModel == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            seasonEpisodeModel.writeToParcel(out, flags)
        }
        if (promocode == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            promocode.writeToParcel(out, flags)
        }
        if (filmReferrer == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            filmReferrer.writeToParcel(out, flags)
        }
        // Enums are stored by name rather than ordinal, so reordering constants is harmless but
        // renaming one breaks reading parcels written earlier.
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

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SelectPurchaseOptionArgs> = object : Parcelable.Creator<SelectPurchaseOptionArgs> {
            // The reads must mirror writeToParcel field for field; any change in the sequence
            // shifts every later read onto the wrong bytes.
            override fun createFromParcel(parcel: Parcel): SelectPurchaseOptionArgs {
                val filmPurchaseOptions: FilmPurchaseOptions = FilmPurchaseOptions.CREATOR.createFromParcel(parcel)
                val filmId: FilmId = FilmId.CREATOR.createFromParcel(parcel)
                var _tmp: Int = parcel.readInt()
                val seasonEpisodeModel: SeasonEpisodeModel? = if ((_tmp == 0)) null else SeasonEpisodeModel.CREATOR.createFromParcel(parcel)
                _tmp = parcel.readInt()
                val promocode: Promocode? = if ((_tmp == 0)) null else Promocode.CREATOR.createFromParcel(parcel)
                _tmp = parcel.readInt()
                val filmReferrer: FilmReferrer? = if ((_tmp == 0)) null else FilmReferrer.CREATOR.createFromParcel(parcel)
                _tmp = parcel.readInt()
                // valueOf throws IllegalArgumentException for an unknown name, and the !! throws
                // if the string read back is null.
                val fromBlock: FromBlock? = if ((_tmp == 0)) null else FromBlock.valueOf(parcel.readString()!!)
                // This marker belongs to purchasePage, which is read inline in the constructor
                // call as the last value in the parcel.
                _tmp = parcel.readInt()
                return SelectPurchaseOptionArgs(filmPurchaseOptions, filmId, seasonEpisodeModel, promocode, filmReferrer, fromBlock,
                        if ((_tmp == 0)) null else PurchasePage.valueOf(parcel.readString()!!))
            }

            override fun newArray(size: Int): Array<SelectPurchaseOptionArgs?> {
                return arrayOfNulls(size)
            }
        }
    }
}
