/*
 * Wraps a tournament id so it can travel in a parcel as one string, read back through the private
 * IdCreator exposed as CREATOR.
 */
package ru.syreno.domain.model

import android.os.Parcel
import android.os.Parcelable

/**
 * Обёртка для идентификатора турнира.
 *
 * @param id Идентификатор турнира
 */
data class SportCompetitionId(val id: String) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
    }

    private class IdCreator : Parcelable.Creator<SportCompetitionId> {
        override fun createFromParcel(inParcel: Parcel): SportCompetitionId {
            // The id is required, so a null string in the parcel makes the !! throw a
            // NullPointerException.
            return SportCompetitionId(inParcel.readString()!!)
        }

        override fun newArray(size: Int): Array<SportCompetitionId?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SportCompetitionId> = IdCreator()
    }
}
