/*
 * Packs a film id together with an optional purchase, user rating and content type into one
 * Parcelable argument object. writeToParcel and CREATOR.createFromParcel share a single positional
 * format, so each field must be read back in the same order it was written.
 */
package ru.syreno.domain.navigation.screens

import android.os.Parcel
import android.os.Parcelable
import navigation.ArgsValue
import ru.syreno.data.model.content.ContentType
import ru.syreno.data.model.content.ContentUserRating
import ru.syreno.data.model.purchases.Purchase
import ru.syreno.domain.model.FilmId

data class MovieVoteArgs(
    val filmId: FilmId,
    val purchase: Purchase?,
    val contentUserRating: ContentUserRating?,
    val contentType: ContentType?
) : Parcelable, ArgsValue {

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        // FilmId writes itself through its own writeToParcel with no null marker, so the reader
        // calls FilmId.CREATOR directly and the field is always present.
        filmId.writeToParcel(out, flags)
        out.writeParcelable(purchase, flags)
        out.writeParcelable(contentUserRating, flags)
        // The content type is stored as a presence int (0 or 1), followed by the constant name
        // when it is 1. On read, valueOf rebuilds the constant and throws IllegalArgumentException
        // if no constant has that name.
        if (contentType == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeString(contentType.name)
        }
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<MovieVoteArgs> = object : Parcelable.Creator<MovieVoteArgs> {
            override fun createFromParcel(parcel: Parcel) = MovieVoteArgs(
                filmId = FilmId.CREATOR.createFromParcel(parcel),
                purchase = parcel.readParcelable(MovieVoteArgs::class.java.classLoader),
                contentUserRating = parcel.readParcelable(MovieVoteArgs::class.java.classLoader),
                contentType = if (parcel.readInt() != 0) ContentType.valueOf(parcel.readString()!!) else null,
            )

            override fun newArray(size: Int) = arrayOfNulls<MovieVoteArgs?>(size)
        }
    }
}
