/*
 * Wraps a Playlist as a catalog entity of type CatalogEntityType.Playlist for visitor dispatch,
 * equality and Parcel transport. The public constructor fixes the type, and the parcel constructor
 * restores the type and the playlist in the order writeToParcel writes them.
 */
package com.yandex.music.sdk.engine.frontend.data

import android.os.Parcel
import android.os.Parcelable
import com.yandex.music.sdk.api.content.CatalogEntityType
import com.yandex.music.sdk.api.media.data.Playlist
import mapping.ParcelUtils
import content.PlaylistEntity
import content.EntityVisitor

class AlvoMexPlaylistEntity private constructor(
    override val type: CatalogEntityType,
    val playlist: Playlist,
) : AlvoMexEntity(type), PlaylistEntity, Parcelable {

    constructor(playlist: Playlist) : this(CatalogEntityType.Playlist, playlist)

    // The type is stored as a presence byte followed by its ordinal.
    constructor(parcel: Parcel) : this(
        (if (parcel.readByte().toInt() == 0) null else CatalogEntityType.values()[parcel.readInt()])!!,
        parcel.readParcelable<Playlist>(AlvoMexPlaylistEntity::class.java.classLoader)!!
    )

    /**
     * Shares visitPlaylist with AlvoMexAutoPlaylistEntity, so visitors tell the two apart only
     * through type().
     */
    override fun <T> accept(visitor: EntityVisitor<out T>): T = visitor.visitPlaylist(this)

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        ParcelUtils.writeEnum(parcel, type)
        // Written after the type to match the read order; reading a null playlist back fails the
        // !! check in the parcel constructor.
        parcel.writeParcelable(playlist, 0)
    }

    override fun describeContents(): Int = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AlvoMexPlaylistEntity) return false

        if (type != other.type) return false
        if (playlist != other.playlist) return false

        return true
    }

    /**
     * Mirrors equals over type and playlist; with type hash t and playlist hash p it yields 31*t +
     * p.
     */
    override fun hashCode(): Int {
        var result = type.hashCode()
        result = 31 * result + playlist.hashCode()
        return result
    }

    override fun toString(): String {
        return "AlvoMexPlaylistEntity(type=$type, playlist=$playlist)"
    }

    companion object CREATOR : Parcelable.Creator<AlvoMexPlaylistEntity> {
        override fun createFromParcel(parcel: Parcel): AlvoMexPlaylistEntity {
            return AlvoMexPlaylistEntity(parcel)
        }

        override fun newArray(size: Int): Array<AlvoMexPlaylistEntity?> {
            return arrayOfNulls(size)
        }
    }
}
