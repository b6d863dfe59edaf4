/*
 * Carries an artist's id, title, title surrogate, join symbol, storage type and an optional list
 * of component artists through Parcel and Java serialization. Equality and hashing use only
 * artistId, so two instances with different titles or components still compare equal.
 * writeToParcel and ArtistCreator.createFromParcel must handle fields in the same order. The
 * decomposed list is written element by element and read back recursively through CREATOR.
 * fromArtist builds instances from Artist and converts nested decomposed artists the same way.
 */
package ru.yandex.music.data.audio

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable

class BaseArtist(
        val artistId: String,
        val artistTitle: String,
        private val artistTitleSurrogate: String,
        val composeSymbol: String?,
        private val storage: StorageType,
        val decomposed: List<BaseArtist>?,
) : Parcelable, Serializable {

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        // Compares exact runtime classes rather than using an is-check before narrowing to
        // artistId.
        if (other == null || BaseArtist::class.java != other.javaClass) {
            return false
        }
        val that = other as BaseArtist?
        return artistId == that!!.artistId
    }

    override fun hashCode(): Int {
        // Matches equals, since only artistId takes part, so equal artists always land in the same
        // hash bucket.
        return artistId.hashCode()
    }

    override fun toString(): String {
        return artistTitle
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(artistId)
        dest.writeString(artistTitle)
        dest.writeString(artistTitleSurrogate)
        dest.writeString(composeSymbol)
        dest.writeParcelable(storage, flags)
        // presence flag, then size and the items themselves
        if (decomposed == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(decomposed.size)
            for (artist in decomposed) {
                artist.writeToParcel(dest, flags)
            }
        }
    }

    private class ArtistCreator : Parcelable.Creator<BaseArtist> {
        override fun createFromParcel(parcel: Parcel): BaseArtist {
            return BaseArtist(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString(),
                    parcel.readParcelable<StorageType>(BaseArtist::class.java.classLoader)!!,
                    if (parcel.readInt() == 0) {
                        null
                    } else {
                        val size = parcel.readInt()
                        val list = ArrayList<BaseArtist>(size)
                        repeat(size) {
                            list.add(CREATOR.createFromParcel(parcel))
                        }
                        list
                    }
            )
        }

        override fun newArray(count: Int): Array<BaseArtist?> {
            return arrayOfNulls(count)
        }
    }

    companion object {

        @JvmField
        val EMPTY: BaseArtist? = null

        @JvmField
        val UNKNOWN = Artist.UNKNOWN.let { BaseArtist(it.id, it.name, it.nameSurrogate, null, it.storageType, null) }

        @JvmField
        val CREATOR: Parcelable.Creator<BaseArtist> = ArtistCreator()
        private const val serialVersionUID = 1L

        @JvmStatic
        fun fromArtist(artist: Artist): BaseArtist {
            // Converts nested artists recursively; a null decomposed list stays null rather than
            // becoming empty.
            return BaseArtist(artist.id,
                    artist.name,
                    artist.nameSurrogate,
                    artist.joinSymbol,
                    artist.storageType,
                    artist.decomposed?.map { fromArtist(it) }?.let { ArrayList(it) })
        }
    }
}
