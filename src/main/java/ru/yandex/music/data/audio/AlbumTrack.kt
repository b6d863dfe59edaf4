/*
 * Holds a track's place in an album as an immutable value that can be passed through a Parcel or
 * stored by Java serialization. Two instances are equal when they share the album id and the track
 * id. The Parcel form writes all seven fields in a fixed order, and CREATOR reads them back in
 * that same order.
 */
package ru.yandex.music.data.audio

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable
import ru.yandex.music.data.stores.CoverPath

/**
 * A track's place in an album: the album's id, title and cover, and the track's volume and index.
 */
class AlbumTrack(
    val title: String,
    val albumId: String,
    val id: String,
    val albumCoverPath: CoverPath,
    val index: Int,
    val volume: Int,
    val isBest: Boolean,
) : Parcelable, Serializable {

    /**
     * The write order must match createFromParcel's read order field for field. A mismatch would
     * fill the wrong fields or fail.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(title)
        out.writeString(albumId)
        out.writeString(id)
        out.writeParcelable(albumCoverPath, flags)
        out.writeInt(index)
        out.writeInt(volume)
        // The boolean goes out as 1 or 0, and createFromParcel reads any non-zero value back as
        // true.
        out.writeInt(if (isBest) 1 else 0)
    }

    override fun describeContents(): Int = 0

    /**
     * Only albumId and id count. For example, two tracks with albumId "5" and id "7" but different
     * indexes are equal.
     */
    override fun equals(other: Any?): Boolean =
        this === other || (other is AlbumTrack && albumId == other.albumId && id == other.id)

    /**
     * Built from the same two fields as equals, so equal tracks give equal hashes.
     */
    override fun hashCode(): Int = 31 * albumId.hashCode() + id.hashCode()

    override fun toString(): String = "AlbumTrack{albumId='$albumId', id='$id', volume=$volume, index=$index}"

    companion object CREATOR : Parcelable.Creator<AlbumTrack> {
        /** The place of a track whose album is not known. */
        @JvmField
        val UNKNOWN = AlbumTrack("", "0", "0", CoverPath.none(), 0, 0, false)

        override fun createFromParcel(parcel: Parcel): AlbumTrack = AlbumTrack(
            title = parcel.readString()!!,
            albumId = parcel.readString()!!,
            id = parcel.readString()!!,
            albumCoverPath = parcel.readParcelable(AlbumTrack::class.java.classLoader)!!,
            index = parcel.readInt(),
            volume = parcel.readInt(),
            isBest = parcel.readInt() != 0,
        )

        override fun newArray(size: Int): Array<AlbumTrack?> = arrayOfNulls(size)
    }
}
