/*
 * Holds a string-to-string header map that the constructor rebuilds from a Parcel. writeToParcel
 * writes it back as a count followed by key/value pairs, so the reading in map and the writing
 * must stay in step.
 */
package com.yandex.music.sdk.special

import android.os.Parcel
import android.os.Parcelable

internal class HeadersBundle(parcel: Parcel) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        val entryWriter: Parcel.(Map.Entry<String, String>) -> Unit = { (key, value) ->
            writeString(key)
            writeString(value)
        }
        // The entry count goes first, then each key followed by its value
        parcel.writeInt(map.size)
        for (entry in map) {
            parcel.entryWriter(entry)
        }
    }

    companion object CREATOR : Parcelable.Creator<HeadersBundle> {

        override fun createFromParcel(parcel: Parcel) =
            HeadersBundle(parcel)

        override fun newArray(size: Int) =
            arrayOfNulls<HeadersBundle>(size)

    }

    val map: Map<String, String> = run {
        val entryReader: Parcel.() -> Pair<String, String> = { readString()!! to readString()!! }
        val size = parcel.readInt()
        // A zero or negative count yields an empty map. With duplicate keys, associate keeps the
        // last value.
        if (size > 0) {
            (0 until size).associate { parcel.entryReader() }
        } else {
            emptyMap()
        }
    }
}
