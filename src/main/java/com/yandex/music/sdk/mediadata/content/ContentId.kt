/*
 * Models what playback is about as a sealed hierarchy: an explicit list of tracks, or a single
 * album, artist or playlist, the last three grouped under EntityId. Each subclass passes a fixed
 * kind string ("tracks", "album", "artist", "playlist") up as id. Each defines value equality on
 * its own fields and has its own Parcel Creator. The base class has no CREATOR, so these are
 * written with writeParcelable, which records the concrete class so that readParcelable finds the
 * matching subclass Creator.
 */
package com.yandex.music.sdk.mediadata.content

import android.os.Parcel
import android.os.Parcelable
import mapping.ParcelUtils

/**
 * id holds the kind string set by each subclass, not an entity identifier, and no equals uses it.
 */
sealed class ContentId(
    val id: String
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Sealed, so the only EntityId kinds are the album, artist and playlist classes in this file.
     */
    sealed class EntityId(id: String): ContentId(id)

    /**
     * An explicit track list tagged with a Type; two are equal only if they hold equal ids in the
     * same order and share a Type.
     */
    class TracksId(
        @JvmField val tracksIds : List<CompositeTrackId>,
        @JvmField val type: Type
    ): ContentId("tracks") {
        enum class Type {
            VARIOUS,
            MY_TRACKS,
            MY_DOWNLOADS,
            SEARCH
        }

        override fun writeToParcel(parcel: Parcel, i: Int) {
            // The list is written before the enum, matching the read order in createFromParcel.
            parcel.writeTypedList(tracksIds)
            ParcelUtils.writeEnum(parcel, type)
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is TracksId) return false

            // List equality uses CompositeTrackId.equals, so ids with the same fullId match.
            if (tracksIds != other.tracksIds) return false
            if (type != other.type) return false

            return true
        }

        override fun hashCode(): Int {
            var result = tracksIds.hashCode()
            result = 31 * result + type.hashCode()
            return result
        }

        override fun toString(): String {
            return "TracksId(tracksIds=$tracksIds, type=$type)"
        }

        class Creator : Parcelable.Creator<TracksId> {
            override fun createFromParcel(parcel: Parcel): TracksId {
                // Reads the list, then expects a non-zero flag byte before the enum ordinal; a
                // zero flag yields null and the !! throws, and an ordinal out of range throws as
                // well.
                return TracksId(
                    tracksIds = parcel.createTypedArrayList(CompositeTrackId.CREATOR)!!,
                    type = (if (parcel.readByte().toInt() == 0) null else Type.values()[parcel.readInt()])!!
                )
            }

            override fun newArray(size: Int): Array<TracksId?> {
                return arrayOfNulls(size)
            }
        }

        companion object {
            @JvmField
            val CREATOR = Creator()
        }
    }

    class AlbumId(
        @JvmField val albumId: String,
    ) : EntityId("album") {
        override fun writeToParcel(parcel: Parcel, i: Int) {
            parcel.writeString(albumId)
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is AlbumId) return false

            if (albumId != other.albumId) return false

            return true
        }

        override fun hashCode(): Int {
            return albumId.hashCode()
        }

        override fun toString(): String {
            return "AlbumId(albumId=$albumId)"
        }

        class Creator : Parcelable.Creator<AlbumId> {
            override fun createFromParcel(parcel: Parcel): AlbumId {
                return AlbumId(
                    albumId = parcel.readString()!!
                )
            }

            override fun newArray(size: Int): Array<AlbumId?> {
                return arrayOfNulls(size)
            }
        }

        companion object {
            @JvmField
            val CREATOR = Creator()
        }
    }

    class ArtistId(
        @JvmField val artistId: String,
    ) : EntityId("artist") {
        override fun writeToParcel(parcel: Parcel, i: Int) {
            parcel.writeString(artistId)
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ArtistId) return false

            if (artistId != other.artistId) return false

            return true
        }

        override fun hashCode(): Int {
            return artistId.hashCode()
        }

        override fun toString(): String {
            return "ArtistId(artistId=$artistId)"
        }

        class Creator : Parcelable.Creator<ArtistId> {
            override fun createFromParcel(parcel: Parcel): ArtistId {
                return ArtistId(
                    artistId = parcel.readString()!!
                )
            }

            override fun newArray(size: Int): Array<ArtistId?> {
                return arrayOfNulls(size)
            }
        }

        companion object {
            @JvmField
            val CREATOR = Creator()
        }
    }

    /**
     * A playlist is named by owner and kind together.
     */
    class PlaylistId(
        @JvmField val owner: String,
        @JvmField val kind: String
    ) : EntityId("playlist") {
        /**
         * Example: owner "u" and kind "3" give key "u:3"; the key is derived and never written to
         * the Parcel.
         */
        val key: String = "$owner:$kind"

        override fun writeToParcel(parcel: Parcel, i: Int) {
            parcel.writeString(owner)
            parcel.writeString(kind)
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is PlaylistId) return false

            // Owner and kind are compared one by one rather than through key, so ("a:b", "c") and
            // ("a", "b:c") differ even though their keys match.
            if (owner != other.owner) return false
            if (kind != other.kind) return false

            return true
        }

        override fun hashCode(): Int {
            var result = owner.hashCode()
            result = 31 * result + kind.hashCode()
            return result
        }

        override fun toString(): String {
            return "PlaylistId(owner=$owner, kind=$kind)"
        }

        class Creator : Parcelable.Creator<PlaylistId> {
            /**
             * Reads owner, then kind, as writeToParcel wrote them; a null in either one throws.
             */
            override fun createFromParcel(parcel: Parcel): PlaylistId {
                return PlaylistId(
                    owner = parcel.readString()!!,
                    kind = parcel.readString()!!
                )
            }

            override fun newArray(size: Int): Array<PlaylistId?> {
                return arrayOfNulls(size)
            }
        }

        companion object {
            @JvmField
            val CREATOR = Creator()
        }
    }
}
