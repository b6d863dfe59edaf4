/*
 * Carries artist data as a Parcelable implementation of Artist, exposing the name and the
 * decomposed data through the interface and the other fields as JVM fields. writeToParcel and the
 * parcel constructor handle seven fields in the same order, so adding or moving a field means
 * changing both together. The nullable Booleans, the cover URI and the likes count go through
 * writeValue and readValue, which tag each value's type so that nulls survive the round trip.
 */
package com.yandex.music.sdk.engine.frontend.data

import android.os.Parcel
import android.os.Parcelable
import com.yandex.music.sdk.api.media.data.Artist
import com.yandex.music.sdk.api.media.data.Decomposed

class HostArtist(
    @JvmField val catalogId: String?,
    @JvmField val name: String?,
    @JvmField val various: Boolean?,
    @JvmField val available: Boolean?,
    @JvmField val decomposed: HostDecomposed?,
    @JvmField val coverUri: String?,
    @JvmField val likesCount: Int?,
) : Artist, Parcelable {

    /**
     * Each read must line up with the write at the same position; the casts assume the values were
     * written by writeToParcel below.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readValue(Boolean::class.java.classLoader) as Boolean?,
        parcel.readValue(Boolean::class.java.classLoader) as Boolean?,
        parcel.readParcelable(HostDecomposed::class.java.classLoader),
        parcel.readValue(String::class.java.classLoader) as String?,
        parcel.readValue(Int::class.java.classLoader) as Int?,
    )

    override fun name(): String? = name

    /**
     * Returns the HostDecomposed field, typed here as Decomposed through the interface.
     */
    override fun getDecomposed(): Decomposed? = decomposed

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(catalogId)
        parcel.writeString(name)
        parcel.writeValue(various)
        parcel.writeValue(available)
        // Written as a Parcelable so the reader can rebuild it with HostDecomposed's class loader;
        // null is allowed here.
        parcel.writeParcelable(decomposed, flags)
        parcel.writeValue(coverUri)
        parcel.writeValue(likesCount)
    }

    override fun describeContents(): Int = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is HostArtist) return false

        if (catalogId != other.catalogId) return false
        if (name != other.name) return false
        if (various != other.various) return false
        if (available != other.available) return false
        if (decomposed != other.decomposed) return false
        if (coverUri != other.coverUri) return false
        if (likesCount != other.likesCount) return false

        return true
    }

    /**
     * All seven fields feed the hash, matching equals; each null field contributes 0 before the
     * next multiply by 31.
     */
    override fun hashCode(): Int {
        var result = catalogId?.hashCode() ?: 0
        result = 31 * result + (name?.hashCode() ?: 0)
        result = 31 * result + (various?.hashCode() ?: 0)
        result = 31 * result + (available?.hashCode() ?: 0)
        result = 31 * result + (decomposed?.hashCode() ?: 0)
        result = 31 * result + (coverUri?.hashCode() ?: 0)
        result = 31 * result + (likesCount?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "HostArtist(catalogId=$catalogId, name=$name, various=$various, available=$available, decomposed=$decomposed, coverUri=$coverUri, likesCount=$likesCount)"
    }

    companion object CREATOR : Parcelable.Creator<HostArtist> {
        override fun createFromParcel(parcel: Parcel): HostArtist {
            return HostArtist(parcel)
        }

        override fun newArray(size: Int): Array<HostArtist?> {
            return arrayOfNulls(size)
        }
    }
}
