package ru.syreno.domain.model

import android.os.Parcel
import android.os.Parcelable

/**
 * A film's title and full description, as its description screen shows them.
 */
data class FilmDescription(
    val title: String,
    val description: String
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(title)
        out.writeString(description)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<FilmDescription> {
            override fun createFromParcel(parcel: Parcel) = FilmDescription(parcel.readString()!!, parcel.readString()!!)

            override fun newArray(size: Int): Array<FilmDescription?> = arrayOfNulls(size)
        }
    }
}
