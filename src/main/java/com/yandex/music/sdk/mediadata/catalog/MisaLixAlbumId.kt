/*
 * Identifies a track, optionally within an album, and compares instances by value. equals and
 * hashCode use both fields, toString joins them with a colon, and the parcel methods write and
 * read trackId then albumId in that fixed order.
 */
package com.yandex.music.sdk.mediadata.catalog

import android.os.Parcel
import android.os.Parcelable

internal class MisaLixAlbumId(
    val trackId: String,
    val albumId: String?
): Parcelable {
    /**
     * With trackId "12" and albumId "34" this yields "12:34"; with no album it yields just "12".
     */
    override fun toString(): String {
        return if (albumId != null) "$trackId:$albumId" else trackId
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.run {
            writeString(trackId)
            writeString(albumId)
        }
    }

    override fun describeContents(): Int = 0

    /**
     * trackId is read with !!, so a null written there throws; albumId may be null.
     */
    constructor(parcel: Parcel) : this(
        trackId = parcel.readString()!!,
        albumId = parcel.readString()
    )

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MisaLixAlbumId> = object : Parcelable.Creator<MisaLixAlbumId> {
            override fun createFromParcel(parcel: Parcel): MisaLixAlbumId {
                return MisaLixAlbumId(parcel)
            }

            override fun newArray(size: Int): Array<MisaLixAlbumId?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MisaLixAlbumId) return false

        if (trackId != other.trackId) return false
        if (albumId != other.albumId) return false

        return true
    }

    /**
     * For trackId "1" with a null albumId the result is 31 * 49 + 0 = 1519, since "1".hashCode()
     * is 49.
     */
    override fun hashCode(): Int {
        var result = trackId.hashCode()
        result = 31 * result + (albumId?.hashCode() ?: 0)
        return result
    }
}
