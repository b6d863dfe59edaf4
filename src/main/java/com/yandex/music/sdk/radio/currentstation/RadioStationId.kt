/*
 * Parcelable pair of station type and tag that names a radio station, so the id can be passed
 * between Android components inside a Parcel.
 */
package com.yandex.music.sdk.radio.currentstation

import android.os.Parcel
import android.os.Parcelable

data class RadioStationId(val stationType: String, val tag: String) : Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int): Unit = with(dest) {
        writeString(stationType)
        writeString(tag)
    }

    override fun describeContents(): Int = 0

    class Creator : Parcelable.Creator<RadioStationId> {
        override fun createFromParcel(source: Parcel): RadioStationId = with(source) {
            // Reads the two strings in the order writeToParcel wrote them; a null string fails the
            // non-null assertion and throws.
            RadioStationId(readString()!!, readString()!!)
        }

        override fun newArray(size: Int): Array<RadioStationId?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RadioStationId> = Creator()
    }
}
