/*
 * Carries a short artist description as a Parcelable implementation of ArtistPreview, exposing the
 * id, the name and a sized cover URL. The four fields are written and read in declaration order;
 * genres is reachable only as a field, not through the interface methods shown.
 */
package com.yandex.music.sdk.engine.frontend.data

import android.os.Parcel
import android.os.Parcelable
import com.yandex.music.sdk.api.media.data.ArtistPreview
import image.buildImageUrl

class HostArtistPreview(
    @JvmField val id: String?,
    @JvmField val name: String?,
    @JvmField val coverUri: String?,
    @JvmField val genres: List<String>?,
) : ArtistPreview, Parcelable {

    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readValue(String::class.java.classLoader) as String?,
        parcel.createStringArrayList()
    )

    override fun id(): String? = id

    override fun name(): String? = name

    /**
     * Null when no cover URI is stored; otherwise builds the URL for the requested pixel size.
     */
    override fun getCoverUri(sizePx: Int): String? = coverUri?.buildImageUrl(sizePx)

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(name)
        // Written with writeValue, so the reader must use readValue and cast back to String?, as
        // the parcel constructor does.
        parcel.writeValue(coverUri)
        // A null genres list comes back as null from createStringArrayList, not as an empty list.
        parcel.writeStringList(genres)
    }

    override fun describeContents(): Int = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is HostArtistPreview) return false

        if (id != other.id) return false
        if (name != other.name) return false
        if (coverUri != other.coverUri) return false
        if (genres != other.genres) return false

        return true
    }

    override fun hashCode(): Int {
        var result = id?.hashCode() ?: 0
        result = 31 * result + (name?.hashCode() ?: 0)
        result = 31 * result + (coverUri?.hashCode() ?: 0)
        result = 31 * result + (genres?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "HostArtistPreview(id=$id, name=$name, coverUri=$coverUri, genres=$genres)"
    }

    companion object CREATOR : Parcelable.Creator<HostArtistPreview> {
        override fun createFromParcel(parcel: Parcel): HostArtistPreview {
            return HostArtistPreview(parcel)
        }

        override fun newArray(size: Int): Array<HostArtistPreview?> {
            return arrayOfNulls(size)
        }
    }
}
