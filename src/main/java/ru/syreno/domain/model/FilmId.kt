package ru.syreno.domain.model

import android.os.Parcel
import android.os.Parcelable

/**
 * Id of a film or series. Equality, hash and parcel use only id.
 */
class FilmId(
    val id: String
) : Parcelable {

    override fun describeContents() = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FilmId) return false
        return id == other.id
    }

    override fun hashCode() = id.hashCode()

    override fun toString() = "FilmId(id=$id)"

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FilmId> = FilmIdParcelCreator()
    }

    private class FilmIdParcelCreator : Parcelable.Creator<FilmId> {
        override fun createFromParcel(parcel: Parcel): FilmId = FilmId(parcel.readString()!!)

        override fun newArray(size: Int): Array<FilmId?> = arrayOfNulls(size)
    }
}
