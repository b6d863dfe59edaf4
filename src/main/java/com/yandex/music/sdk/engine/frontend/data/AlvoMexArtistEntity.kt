/*
 * Wraps an ArtistPreview as a catalog entity of type CatalogEntityType.Artist, ready for visitor
 * dispatch, equality checks and Parcel transport. The public constructor fixes the type, and the
 * parcel constructor restores the type and the preview in the order writeToParcel writes them.
 */
package com.yandex.music.sdk.engine.frontend.data

import android.os.Parcel
import android.os.Parcelable
import com.yandex.music.sdk.api.content.CatalogEntityType
import com.yandex.music.sdk.api.media.data.ArtistPreview
import mapping.ParcelUtils
import content.EntityVisitor
import content.ArtistEntity

class AlvoMexArtistEntity private constructor(
    override val type: CatalogEntityType,
    val artistPreview: ArtistPreview,
) : AlvoMexEntity(type), ArtistEntity, Parcelable {

    constructor(artistPreview: ArtistPreview) : this(CatalogEntityType.Artist, artistPreview)

    // The type is stored as a presence byte followed by its ordinal.
    constructor(parcel: Parcel) : this(
        (if (parcel.readByte().toInt() == 0) null else CatalogEntityType.values()[parcel.readInt()])!!,
        parcel.readParcelable<ArtistPreview>(AlvoMexArtistEntity::class.java.classLoader)!!
    )

    /**
     * Routes to the visitor's artist branch with this instance as the argument.
     */
    override fun <T> accept(visitor: EntityVisitor<out T>): T = visitor.visitArtist(this)

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Field order must match the parcel constructor: type, then preview. An ordinal outside
        // CatalogEntityType's range would make the reader throw an index error.
        ParcelUtils.writeEnum(parcel, type)
        parcel.writeParcelable(artistPreview, flags)
    }

    override fun describeContents(): Int = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AlvoMexArtistEntity) return false

        if (type != other.type) return false
        if (artistPreview != other.artistPreview) return false

        return true
    }

    /**
     * Uses a 31-multiplier hash: for type hash t and preview hash p the result is 31*t + p,
     * wrapping on Int overflow.
     */
    override fun hashCode(): Int {
        var result = type.hashCode()
        result = 31 * result + artistPreview.hashCode()
        return result
    }

    override fun toString(): String {
        return "AlvoMexArtistEntity(type=$type, artistPreview=$artistPreview)"
    }

    companion object CREATOR : Parcelable.Creator<AlvoMexArtistEntity> {
        override fun createFromParcel(parcel: Parcel): AlvoMexArtistEntity {
            return AlvoMexArtistEntity(parcel)
        }

        override fun newArray(size: Int): Array<AlvoMexArtistEntity?> {
            return arrayOfNulls(size)
        }
    }
}
