/*
 * Wraps an Album as a catalog entity of type CatalogEntityType.Album so it can be visited,
 * compared and sent through a Parcel with the other AlvoMexEntity subclasses. Writing puts the
 * type first and the album second, and the parcel constructor reads them back in that order.
 */
package com.yandex.music.sdk.engine.frontend.data

import android.os.Parcel
import android.os.Parcelable
import com.yandex.music.sdk.api.content.CatalogEntityType
import com.yandex.music.sdk.api.media.data.Album
import mapping.ParcelUtils
import content.AlbumEntity
import content.EntityVisitor

class AlvoMexAlbumEntity private constructor(
    override val type: CatalogEntityType,
    val album: Album,
) : AlvoMexEntity(type), AlbumEntity, Parcelable {

    constructor(album: Album) : this(CatalogEntityType.Album, album)

    // The type is stored as a presence byte followed by its ordinal.
    constructor(parcel: Parcel) : this(
        (if (parcel.readByte().toInt() == 0) null else CatalogEntityType.values()[parcel.readInt()])!!,
        parcel.readParcelable<Album>(AlvoMexAlbumEntity::class.java.classLoader)!!
    )

    /**
     * The visitor's album branch receives this instance, so callers dispatch without type checks.
     */
    override fun <T> accept(visitor: EntityVisitor<out T>): T = visitor.visitAlbum(this)

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The reader expects a non-zero byte then an ordinal; a zero byte or a null album makes it
        // throw on the !! checks.
        ParcelUtils.writeEnum(parcel, type)
        parcel.writeParcelable(album, flags)
    }

    override fun describeContents(): Int = 0

    /**
     * Equality and hashCode use the same two fields, so equal entities always produce the same
     * hash.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AlvoMexAlbumEntity) return false

        if (type != other.type) return false
        if (album != other.album) return false

        return true
    }

    override fun hashCode(): Int {
        var result = type.hashCode()
        result = 31 * result + album.hashCode()
        return result
    }

    override fun toString(): String {
        return "AlvoMexAlbumEntity(type=$type, album=$album)"
    }

    companion object CREATOR : Parcelable.Creator<AlvoMexAlbumEntity> {
        override fun createFromParcel(parcel: Parcel): AlvoMexAlbumEntity {
            return AlvoMexAlbumEntity(parcel)
        }

        override fun newArray(size: Int): Array<AlvoMexAlbumEntity?> {
            return arrayOfNulls(size)
        }
    }
}
