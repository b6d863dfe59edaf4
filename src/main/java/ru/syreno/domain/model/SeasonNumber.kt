/*
 * Wraps a season number so it can be passed in a parcel as a single int.
 */
package ru.syreno.domain.model

import android.os.Parcel
import android.os.Parcelable

/**
 * Обёртка для номера сезона.
 */
data class SeasonNumber(val seasonNumber: Int) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(seasonNumber)
    }

    private class NumberCreator : Parcelable.Creator<SeasonNumber> {
        override fun createFromParcel(inParcel: Parcel): SeasonNumber {
            return SeasonNumber(inParcel.readInt())
        }

        override fun newArray(size: Int): Array<SeasonNumber?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * Exposed as a static field so Android finds the creator under the name CREATOR, while the
         * private NumberCreator class stays hidden behind it.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<SeasonNumber> = NumberCreator()
    }
}
