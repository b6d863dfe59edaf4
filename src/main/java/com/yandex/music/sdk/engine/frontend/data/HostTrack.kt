/*
 * Holds host-side track fields as a Track and carries them across processes with Android Parcel.
 * The getters return the constructor values directly. writeToParcel writes the fields in a fixed
 * order, and HostTrackCreator.createFromParcel reads them back in that same order, so the two
 * sequences must change together. equals and hashCode rest on internalId alone.
 */
package com.yandex.music.sdk.engine.frontend.data

import android.os.Parcel
import android.os.Parcelable
import com.yandex.music.sdk.api.media.data.ContentWarning
import com.yandex.music.sdk.api.media.data.Track
import image.buildImageUrl

/**
 * availableFullWithoutPermission and best have no getter in this class; they are only written to
 * and read from the parcel.
 */
class HostTrack(
    val internalId: Int,
    private val title: String?,
    private val duration: Long,
    private val previewDuration: Long,
    private val catalogId: String?,
    private val catalogAlbumId: String?,
    private val artists: List<HostArtist>?,
    private val available: Boolean?,
    private val availableForPremiumUser: Boolean?,
    private val availableFullWithoutPermission: Boolean?,
    private val best: Boolean?,
    private val contentWarning: ContentWarning?,
    private val coverUri: String?
): Track {
    override fun getId() = catalogId
    override fun getTitle() = title
    override fun getDurationMs() = duration
    override fun getPreviewDuration() = previewDuration
    override fun getContentWarning() = contentWarning
    override fun getArtists() = artists
    override fun available() = available
    override fun getAlbumId() = catalogAlbumId
    override fun availableForPremiumUser() = availableForPremiumUser
    /**
     * Returns null when coverUri is null; otherwise the requested size is passed to buildImageUrl
     * on the stored string.
     */
    override fun getCoverUri(sizePx: Int) = coverUri?.buildImageUrl(sizePx)

    /**
     * Two tracks with the same internalId are equal even if title, artists or any other field
     * differ.
     */
    override fun equals(other: Any?): Boolean = when {
        other == null -> false

        other !is HostTrack -> false

        other === this -> true

        else -> internalId == other.internalId
    }

    /**
     * Agrees with equals, so equal tracks share a hash; for example, internalId 42 hashes to 42.
     */
    override fun hashCode(): Int = internalId

    override fun toString(): String {
        return "HostTrack(internalId=$internalId, id=$catalogId, title=$title)"
    }

    override fun describeContents(): Int = 0

    /**
     * The field order here is the wire format. Each write has a read at the same position in
     * createFromParcel, and a mismatch shifts every later field.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(internalId)
        parcel.writeString(title)
        parcel.writeLong(duration)
        parcel.writeLong(previewDuration)
        // writeValue stores a type tag with the value, so a null id survives the round trip and
        // readValue returns it as null.
        parcel.writeValue(catalogId)
        parcel.writeValue(catalogAlbumId)
        // writeList puts the size first, using -1 for a null list, then writes each artist as a
        // tagged value; the run block in the creator reads this back.
        parcel.writeList(artists)
        parcel.writeValue(available)
        parcel.writeValue(availableForPremiumUser)
        parcel.writeValue(availableFullWithoutPermission)
        parcel.writeValue(best)
        // writeParcelable records the class name ahead of the data, so readParcelable can rebuild
        // the object with the given class loader.
        parcel.writeParcelable(contentWarning, flags)
        parcel.writeValue(coverUri)
    }

    companion object {
        @JvmField
        val CREATOR = HostTrackCreator()
    }

    class HostTrackCreator : Parcelable.Creator<HostTrack> {
        override fun createFromParcel(parcel: Parcel): HostTrack {
            return HostTrack(
                parcel.readInt(),
                parcel.readString(),
                parcel.readLong(),
                parcel.readLong(),
                parcel.readValue(String::class.java.classLoader) as String?,
                parcel.readValue(String::class.java.classLoader) as String?,
                // Reads the size-prefixed list written by writeList; a negative size means null
                run {
                    // For example, a size of 2 allocates room for two artists and reads two
                    // values, while -1 gives a null list rather than an empty one.
                    val size = parcel.readInt()
                    if (size < 0) {
                        null
                    } else {
                        val list = ArrayList<HostArtist>(size)
                        repeat(size) {
                            list.add(parcel.readValue(HostArtist::class.java.classLoader) as HostArtist)
                        }
                        list
                    }
                },
                parcel.readValue(Boolean::class.java.classLoader) as Boolean?,
                parcel.readValue(Boolean::class.java.classLoader) as Boolean?,
                parcel.readValue(Boolean::class.java.classLoader) as Boolean?,
                parcel.readValue(Boolean::class.java.classLoader) as Boolean?,
                parcel.readParcelable<ContentWarning>(ContentWarning::class.java.classLoader),
                parcel.readValue(String::class.java.classLoader) as String?
            )
        }

        override fun newArray(size: Int): Array<HostTrack?> {
            return arrayOfNulls(size)
        }
    }
}
