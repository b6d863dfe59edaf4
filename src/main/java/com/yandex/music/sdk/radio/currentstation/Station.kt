/*
 * Parcelable station record with an id, a title and an optional description and cover URI.
 * writeToParcel and Creator must keep the same field order, and the nested id is written and read
 * as its own Parcelable.
 */
package com.yandex.music.sdk.radio.currentstation

import android.os.Parcel
import android.os.Parcelable

data class Station(
    val id: RadioStationId,
    val title: String,
    val description: String?,
    val coverUri: String?
) : Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int): Unit = with(dest) {
        writeParcelable(id, flags)
        writeString(title)
        writeString(description)
        writeString(coverUri)
    }

    override fun describeContents(): Int = 0

    class Creator : Parcelable.Creator<Station> {
        override fun createFromParcel(source: Parcel): Station = with(source) {
            Station(
                readParcelable<RadioStationId>(RadioStationId::class.java.classLoader)!!,
                readString()!!,
                readString(),
                readString()
            )
        }

        override fun newArray(size: Int): Array<Station?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Station> = Creator()
    }
}
