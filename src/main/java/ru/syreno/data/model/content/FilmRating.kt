/*
 * Holds one film rating from a single source, with its score and vote count. It is Parcelable, and
 * type, value and votes must be written and read in that same order.
 */
package ru.syreno.data.model.content

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName as b_2

data class FilmRating(
    @b_2("type")
    val type: FilmRatingType,
    @b_2("value")
    val value: Float,
    @b_2("votes")
    val votes: Int
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeSerializable(type)
        writeFloat(value)
        writeInt(votes)
    }

    override fun describeContents(): Int = 0

    /**
     * Naming the companion CREATOR gives the class the static CREATOR field that Android looks
     * for.
     */
    companion object CREATOR : Parcelable.Creator<FilmRating> {

        override fun createFromParcel(source: Parcel) = with(source) {
            FilmRating(
                type = readSerializable() as FilmRatingType,
                value = readFloat(),
                votes = readInt()
            )
        }

        override fun newArray(size: Int) = arrayOfNulls<FilmRating?>(size)
    }
}
