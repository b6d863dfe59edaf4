/*
 * Passes a required person id and an optional film id to a screen as a Parcelable navigation
 * argument, with the two fields written and read in the same order.
 */
package ru.syreno.domain.navigation.screens

import android.os.Parcel
import android.os.Parcelable
import navigation.ArgsValue
import ru.syreno.domain.model.FilmId
import ru.syreno.domain.model.PersonId

data class FilmographyArgs(val personId: PersonId, val filmId: FilmId? = null) : Parcelable, ArgsValue {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The person id comes first and has no marker because it can never be null.
        personId.writeToParcel(dest, flags)
        // A 0 means no film id; a 1 means FilmId.CREATOR must read the film id that follows, so
        // the writer and reader must keep this flag.
        if (this.filmId == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            this.filmId.writeToParcel(dest, flags)
        }
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<FilmographyArgs> = object : Parcelable.Creator<FilmographyArgs> {
            override fun createFromParcel(parcel: Parcel) = FilmographyArgs(
                PersonId.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else FilmId.CREATOR.createFromParcel(parcel)
            )

            override fun newArray(size: Int): Array<FilmographyArgs?> = kotlin.arrayOfNulls(size)
        }
    }
}
