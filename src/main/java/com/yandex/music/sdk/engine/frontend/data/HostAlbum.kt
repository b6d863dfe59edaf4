/*
 * Carries album data as a Parcelable implementation of Album, exposing the id, the title and a
 * sized cover URL. Its four fields go into the Parcel in declaration order, and the parcel
 * constructor reads them back in the same order, rebuilding the artists list through HostArtist.
 */
package com.yandex.music.sdk.engine.frontend.data

import android.os.Parcel
import android.os.Parcelable
import com.yandex.music.sdk.api.media.data.Album
import com.yandex.music.sdk.api.media.data.Artist
import image.buildImageUrl

class HostAlbum(
    @JvmField val catalogId: String?,
    @JvmField val title: String?,
    @JvmField val coverUri: String?,
    @JvmField val artists: List<Artist>?,
) : Album, Parcelable {

    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.createTypedArrayList(HostArtist.CREATOR)
    )

    override fun getId(): String? = catalogId

    override fun getTitle(): String? = title

    /**
     * Returns null when no cover URI is stored; otherwise the stored URI and the requested pixel
     * size go to buildImageUrl.
     */
    override fun getCoverUri(sizePx: Int): String? = coverUri?.buildImageUrl(sizePx)

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(catalogId)
        parcel.writeString(title)
        parcel.writeString(coverUri)
        // Read back with HostArtist.CREATOR, so every element must have been written in
        // HostArtist's layout; a null list round-trips as null.
        parcel.writeTypedList(artists)
    }

    override fun describeContents(): Int = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is HostAlbum) return false

        if (catalogId != other.catalogId) return false
        if (title != other.title) return false
        if (coverUri != other.coverUri) return false
        if (artists != other.artists) return false

        return true
    }

    override fun hashCode(): Int {
        // Null fields add 0: with only catalogId set to hash h, the result is 31*31*31*h =
        // 29791*h.
        var result = catalogId?.hashCode() ?: 0
        result = 31 * result + (title?.hashCode() ?: 0)
        result = 31 * result + (coverUri?.hashCode() ?: 0)
        result = 31 * result + (artists?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String =
        "HostAlbum(catalogId=$catalogId, title=$title, coverUri=$coverUri, artists=$artists)"

    companion object CREATOR : Parcelable.Creator<HostAlbum> {
        override fun createFromParcel(parcel: Parcel): HostAlbum {
            return HostAlbum(parcel)
        }

        override fun newArray(size: Int): Array<HostAlbum?> {
            return arrayOfNulls(size)
        }
    }
}
