/*
 * Carries a list of HostArtist entries and the string used to join them across a Parcel.
 * writeToParcel uses writeList, and readArtists reads that layout by hand: a count, then one
 * readValue per element, then joinSymbol.
 */
package com.yandex.music.sdk.engine.frontend.data

import android.os.Parcel
import android.os.Parcelable
import com.yandex.music.sdk.api.media.data.Decomposed

class HostDecomposed(
        override val decomposed: List<HostArtist>,
        override val joinSymbol: String,
) : Decomposed, Parcelable {

    constructor(parcel: Parcel) : this(readArtists(parcel), parcel.readString()!!)

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeList(decomposed)
        dest.writeString(joinSymbol)
    }

    companion object {

        private fun readArtists(parcel: Parcel): List<HostArtist> {
            val size = parcel.readInt()

            // writeList stores -1 for a null list, which the non-null decomposed property cannot
            // hold, so that value is rejected here.
            if (size < 0) {
                throw NullPointerException("Parcel stored null List")
            }

            val result = ArrayList<HostArtist>(size)
            repeat(size) {
                // Each element must come back as a HostArtist, or the cast throws
                // ClassCastException.
                result.add(parcel.readValue(HostArtist::class.java.classLoader) as HostArtist)
            }

            return result
        }

        @JvmField
        val CREATOR = DecomposedCreator()
    }

    class DecomposedCreator : Parcelable.Creator<HostDecomposed> {
        override fun createFromParcel(parcel: Parcel): HostDecomposed = HostDecomposed(parcel)

        override fun newArray(size: Int): Array<HostDecomposed?> = arrayOfNulls(size)
    }
}
