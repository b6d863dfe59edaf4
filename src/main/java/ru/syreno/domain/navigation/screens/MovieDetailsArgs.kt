/*
 * Passes a required film id, an optional referrer and an optional content card action to the movie
 * details screen as a Parcelable navigation argument. The writer and reader handle the fields in
 * the same order, and the two optional fields use different null handling.
 */
package ru.syreno.domain.navigation.screens

import android.os.Parcel
import android.os.Parcelable
import navigation.ArgsValue
import ru.syreno.domain.model.ContentCardAction
import ru.syreno.domain.model.FilmId
import ru.syreno.domain.model.FilmReferrer

data class MovieDetailsArgs(
    val filmId: FilmId,
    val filmReferrer: FilmReferrer? = null,
    val contentCardAction: ContentCardAction? = null
) : Parcelable, ArgsValue {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        this.filmId.writeToParcel(dest, flags)
        // The referrer is written inline through its own writeToParcel, which has no null marker,
        // so a 0/1 int comes before it.
        if (this.filmReferrer == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            this.filmReferrer.writeToParcel(dest, flags)
        }
        // writeParcelable handles null itself and stores the class, so the last field needs no
        // flag and is read back with readParcelable and this class's loader.
        dest.writeParcelable(this.contentCardAction, flags)
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<MovieDetailsArgs> = object : Parcelable.Creator<MovieDetailsArgs> {
            override fun createFromParcel(parcel: Parcel) = MovieDetailsArgs(
                FilmId.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else FilmReferrer.CREATOR.createFromParcel(parcel),
                parcel.readParcelable<ContentCardAction>(MovieDetailsArgs::class.java.classLoader)
            )

            override fun newArray(size: Int): Array<MovieDetailsArgs?> = kotlin.arrayOfNulls(size)
        }
    }
}
