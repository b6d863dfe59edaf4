/*
 * Wraps a Playlist as a catalog entity of type CatalogEntityType.AutoPlaylist, parcelable and
 * visitable like the other AlvoMexEntity subclasses. It shares the playlist visitor branch with
 * AlvoMexPlaylistEntity, so the type field is what tells the two apart.
 */
package com.yandex.music.sdk.engine.frontend.data

import android.os.Parcel
import android.os.Parcelable
import com.yandex.music.sdk.api.content.CatalogEntityType
import com.yandex.music.sdk.api.media.data.Playlist
import mapping.ParcelUtils
import content.EntityVisitor
import content.PlaylistEntity

class AlvoMexAutoPlaylistEntity private constructor(
    override val type: CatalogEntityType,
    val playlist: Playlist,
) : AlvoMexEntity(type), PlaylistEntity, Parcelable {

    constructor(playlist: Playlist) : this(CatalogEntityType.AutoPlaylist, playlist)

    // The type is stored as a presence byte followed by its ordinal.
    constructor(parcel: Parcel) : this(
        (if (parcel.readByte().toInt() == 0) null else CatalogEntityType.values()[parcel.readInt()])!!,
        parcel.readParcelable<Playlist>(AlvoMexAutoPlaylistEntity::class.java.classLoader)!!
    )

    /**
     * Goes to visitPlaylist, the same branch AlvoMexPlaylistEntity uses; a visitor that must
     * separate auto playlists has to check type().
     */
    override fun <T> accept(visitor: EntityVisitor<out T>): T = visitor.visitPlaylist(this)

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        ParcelUtils.writeEnum(parcel, type)
        // The playlist must follow the type to match the read order in the parcel constructor; a
        // null playlist there fails the !! check.
        parcel.writeParcelable(playlist, 0)
    }

    override fun describeContents(): Int = 0

    /**
     * Because the class check is exact, an auto playlist never equals an AlvoMexPlaylistEntity
     * holding the same playlist.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AlvoMexAutoPlaylistEntity) return false

        if (type != other.type) return false
        if (playlist != other.playlist) return false

        return true
    }

    override fun hashCode(): Int {
        var result = type.hashCode()
        result = 31 * result + playlist.hashCode()
        return result
    }

    override fun toString(): String {
        return "AlvoMexAutoPlaylistEntity(type=$type, playlist=$playlist)"
    }

    companion object CREATOR : Parcelable.Creator<AlvoMexAutoPlaylistEntity> {
        override fun createFromParcel(parcel: Parcel): AlvoMexAutoPlaylistEntity {
            return AlvoMexAutoPlaylistEntity(parcel)
        }

        override fun newArray(size: Int): Array<AlvoMexAutoPlaylistEntity?> {
            return arrayOfNulls(size)
        }
    }
}
