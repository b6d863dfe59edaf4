/*
 * Album carries catalog metadata and travels between Android components as a Parcel. writeToParcel
 * and createFromParcel must handle the same fields in the same order. Duplicate albums, artists
 * and tracks are each written as a count followed by that many entries. Tracks are outside the
 * constructor, so callers set them after building an album, and createFromParcel sets them last.
 * Equality and hashing use only the id.
 */
package ru.yandex.music.data.audio

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable
import java.util.Date
import ru.yandex.music.data.stores.CoverPath

/**
 * An album as the catalog describes it. Its tracks are set after it is built, from its volumes.
 */
class Album(
    val id: String,
    val storage: StorageType,
    val title: String,
    val trackOrder: TrackOrder,
    val isAvailable: Boolean,
    val shortDescription: String?,
    val description: String?,
    val warningContent: WarningContent,
    val duplicates: List<Album>,
    val year: String?,
    val type: String,
    val metaType: String?,
    val trackCount: Int,
    val genreId: String?,
    val artists: List<BaseArtist>,
    val coverPath: CoverPath,
    val releaseDate: Date?,
    val likesCount: Int,
    val childContent: Boolean,
    availableForPremiumUsers: Boolean,
    availablePartially: Boolean,
) : Parcelable, Serializable {

    val isAvailableForPremiumUsers = availableForPremiumUsers
    val isAvailablePartially = availablePartially

    /** The same cover path, under the name the converters read. */
    val coverUri: CoverPath get() = coverPath

    /**
     * Starts empty and is left out of equals and hashCode, so setting tracks never changes an
     * album's identity.
     */
    private var tracks: List<Track> = emptyList()

    fun getTracks(): List<Track> = tracks

    /**
     * Stores the given reference, replacing the whole list at once.
     */
    fun setTracks(tracks: List<Track>) {
        this.tracks = tracks
    }

    enum class TrackOrder { Forward, Reverse }

    enum class AlbumType(val value: String) {
        COMMON("common"),
        SINGLE("single"),
        PODCAST("podcast"),
        AUDIOBOOK("audiobook");

        fun stringValue(): String = value
    }

    /** Identity is the id alone, as for tracks and artists. */
    override fun equals(other: Any?): Boolean = this === other || (other is Album && id == other.id)

    /**
     * Matches equals: two albums with the same id but different titles hash alike.
     */
    override fun hashCode(): Int = id.hashCode()

    override fun toString(): String = "Album{id='$id', title='$title'}"

    override fun describeContents(): Int = 0

    /** Field order must match createFromParcel. */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        out.writeParcelable(storage, flags)
        out.writeString(title)
        // Enums go by name and are read back with valueOf, so renaming a constant makes older
        // parcels fail with IllegalArgumentException.
        out.writeString(trackOrder.name)
        // Booleans go as 1 or 0 and are read back as != 0.
        out.writeInt(if (isAvailable) 1 else 0)
        out.writeString(shortDescription)
        out.writeString(description)
        out.writeString(warningContent.name)
        // The count comes first so the reader knows how many nested albums follow. Each duplicate
        // is written by this same method.
        out.writeInt(duplicates.size)
        duplicates.forEach { it.writeToParcel(out, flags) }
        out.writeString(year)
        out.writeString(type)
        out.writeString(metaType)
        out.writeInt(trackCount)
        out.writeString(genreId)
        out.writeInt(artists.size)
        artists.forEach { it.writeToParcel(out, flags) }
        out.writeParcelable(coverPath, flags)
        // Can be null, which is why the reader casts to Date?.
        out.writeSerializable(releaseDate)
        out.writeInt(likesCount)
        out.writeInt(if (childContent) 1 else 0)
        out.writeInt(if (isAvailableForPremiumUsers) 1 else 0)
        out.writeInt(if (isAvailablePartially) 1 else 0)
        // Tracks are written last to match createFromParcel, which sets them only after the
        // constructor call.
        out.writeInt(tracks.size)
        tracks.forEach { it.writeToParcel(out, flags) }
    }

    companion object CREATOR : Parcelable.Creator<Album> {
        /** The album of a track whose album is not known. */
        @JvmField
        val UNKNOWN = Album(
            "0", StorageType.UNKNOWN, "", TrackOrder.Forward, true, null, null, WarningContent.NONE,
            emptyList(), null, AlbumType.COMMON.stringValue(), null, -1, null, emptyList(),
            CoverPath.none(), null, -1, false, false, false
        )

        override fun createFromParcel(parcel: Parcel): Album {
            // This class loader is passed to readParcelable for storage and coverPath.
            val loader = Album::class.java.classLoader
            // Named arguments are evaluated in the order written, so each read runs in the order
            // writeToParcel used. Duplicates are read through a recursive call.
            val album = Album(
                id = parcel.readString()!!,
                storage = parcel.readParcelable(loader)!!,
                title = parcel.readString()!!,
                trackOrder = TrackOrder.valueOf(parcel.readString()!!),
                isAvailable = parcel.readInt() != 0,
                shortDescription = parcel.readString(),
                description = parcel.readString(),
                warningContent = WarningContent.valueOf(parcel.readString()!!),
                duplicates = List(parcel.readInt()) { createFromParcel(parcel) },
                year = parcel.readString(),
                type = parcel.readString()!!,
                metaType = parcel.readString(),
                trackCount = parcel.readInt(),
                genreId = parcel.readString(),
                artists = List(parcel.readInt()) { BaseArtist.CREATOR.createFromParcel(parcel) },
                coverPath = parcel.readParcelable(loader)!!,
                releaseDate = parcel.readSerializable() as Date?,
                likesCount = parcel.readInt(),
                childContent = parcel.readInt() != 0,
                availableForPremiumUsers = parcel.readInt() != 0,
                availablePartially = parcel.readInt() != 0,
            )
            // List(n) runs its lambda for indexes 0 to n-1 in order. So a count of 2 reads two
            // tracks one after another.
            album.setTracks(List(parcel.readInt()) { Track.CREATOR.createFromParcel(parcel) })
            return album
        }

        /**
         * Returns an array of nulls for the framework to fill.
         */
        override fun newArray(size: Int): Array<Album?> = arrayOfNulls(size)
    }
}
