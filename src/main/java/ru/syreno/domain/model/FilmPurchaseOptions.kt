/*
 * Groups two film purchase options, the est option and the tvod option, into one Parcelable value.
 * Equality and hashing compare both options. writeToParcel writes the two options in a fixed
 * order. CREATOR reads them back in that same order through ParcelUtils.readParcelable, so the
 * write side and the read side must always change together.
 */
package ru.syreno.domain.model

import android.os.Parcel
import android.os.Parcelable
import host.ParcelUtils
import ru.syreno.data.model.content.FilmPurchaseOption

class FilmPurchaseOptions(
    val estPurchaseOption: FilmPurchaseOption,
    val tvodPurchaseOption: FilmPurchaseOption,
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        // The est option goes first and the tvod option second, as in createFromParcel. Swapping
        // the order on one side alone would silently exchange the two options on restore.
        writeParcelable(estPurchaseOption, flags)
        writeParcelable(tvodPurchaseOption, flags)
    }

    override fun describeContents(): Int = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FilmPurchaseOptions) return false

        if (estPurchaseOption != other.estPurchaseOption) return false
        if (tvodPurchaseOption != other.tvodPurchaseOption) return false

        return true
    }

    override fun hashCode(): Int {
        // Mixes the two option hashes with the multiplier 31. Only fields used by equals feed in,
        // so instances that are equal also hash alike.
        var result = estPurchaseOption.hashCode()
        result = 31 * result + tvodPurchaseOption.hashCode()
        return result
    }

    override fun toString(): String {
        return "FilmPurchaseOptions(" +
                "estPurchaseOption=$estPurchaseOption, " +
                "tvodPurchaseOption=$tvodPurchaseOption" +
                ")"
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<FilmPurchaseOptions> = object : Parcelable.Creator<FilmPurchaseOptions> {
            override fun createFromParcel(parcel: Parcel): FilmPurchaseOptions {
                return with(parcel) {
                    FilmPurchaseOptions(
                        estPurchaseOption = ParcelUtils.readParcelable(FilmPurchaseOption::class.java, parcel),
                        tvodPurchaseOption = ParcelUtils.readParcelable(FilmPurchaseOption::class.java, parcel)
                    )
                }
            }

            override fun newArray(size: Int): Array<FilmPurchaseOptions?> = arrayOfNulls(size)
        }
    }
}
