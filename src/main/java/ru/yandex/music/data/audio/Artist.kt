/*
 * Describes an artist by identity, name, flags, counts, links and cover, and carries it between
 * Android components through Parcel or Java serialization. equals and hashCode use only id, so two
 * Artists with the same id but different names compare equal. writeToParcel and
 * CREATOR.createFromParcel must handle fields in exactly the same order. Nullable description and
 * decomposed are preceded by a 0/1 presence int, and lists by their size. The nested Description
 * and Counts write themselves inline and are read back through their own CREATORs.
 */
package ru.yandex.music.data.audio

import android.os.Parcel
import android.os.Parcelable

import java.io.Serializable
import java.util.ArrayList
import java.util.Date
import java.util.Locale

import ru.yandex.music.data.stores.CoverMeta
import ru.yandex.music.data.stores.CoverPath
import ru.yandex.music.data.stores.CoverType

/**
 * Информация об исполнителе (или композиторе)
 */
data class Artist(
    val id: String,
    val storageType: StorageType,
    @get:JvmName("name")
    val name: String,
    val nameSurrogate: String = name.uppercase(Locale.ENGLISH),
    val various: Boolean = false,
    private val composer: Boolean = false,
    val available: Boolean = true,
    private val description: Description? = null,
    val likesCount: Int = 0,
    val decomposed: List<Artist>? = null,
    val joinSymbol: String? = null,
    private val counts: Counts = Counts.EMPTY,
    private val links: List<Link> = emptyList(),
    val coverPath: CoverPath = CoverPath.none(),
    private val childContent: Boolean = false
) : Parcelable, Serializable {

    // Extra

    private val coverMeta: CoverMeta =
        CoverMeta(coverPath, CoverType.ARTIST)

    /**
     * Declared in the body, so this field is outside the constructor, copy and equals. It is also
     * never written to the parcel, so an Artist rebuilt by CREATOR starts again at Date(0).
     */
    private var likedTimestamp: Date = Date(0)

    /**
     * Replaces the generated data-class equality with a check on id alone, which keeps it
     * consistent with hashCode below.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null) return false
        if (javaClass != other.javaClass) return false
        val another = other as Artist
        return id == another.id
    }

    override fun hashCode() = id.hashCode()

    override fun toString() = "Artist{id=$id, name=$name}"

    // EXTERNAL

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Each write here is matched, in the same position, by a read in CREATOR.createFromParcel.
        // Inserting or reordering a field on only one side shifts every later read.
        parcel.writeString(id)
        parcel.writeParcelable(storageType, flags)
        parcel.writeString(name)
        parcel.writeString(nameSurrogate)
        parcel.writeInt(if (various) 1 else 0)
        parcel.writeInt(if (composer) 1 else 0)
        parcel.writeInt(if (available) 1 else 0)
        // Description is written inline through its own writeToParcel after a 1 flag, and no class
        // name is stored. The reader therefore calls Description.CREATOR directly once it sees the
        // flag.
        if (description == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            description.writeToParcel(parcel, flags)
        }
        parcel.writeInt(likesCount)
        // A null list writes only 0, while an empty list writes 1 then 0, so the reader can tell
        // null apart from empty. Each element is written recursively with this same method.
        if (decomposed == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(decomposed.size)
            for (artist in decomposed) {
                artist.writeToParcel(parcel, flags)
            }
        }
        parcel.writeString(joinSymbol)
        // Counts is never null, so it has no presence flag and always takes seven ints.
        counts.writeToParcel(parcel, flags)
        parcel.writeInt(links.size)
        for (link in links) {
            link.writeToParcel(parcel, flags)
        }
        // writeParcelable stores the class name as well, which is why the reader passes Artist's
        // class loader to readParcelable.
        parcel.writeParcelable(coverPath, flags)
        parcel.writeInt(if (childContent) 1 else 0)
    }

    override fun describeContents() = 0

    /**
     * Wraps the description text; two Descriptions are equal when their text matches.
     */
    class Description(
        private val text: String
    ) : Parcelable, Serializable {

        constructor(parcel: Parcel) : this(
            parcel.readString()!!
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(text)
        }

        override fun describeContents() = 0

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Description) return false
            if (text != other.text) return false
            return true
        }

        override fun hashCode() = text.hashCode()

        override fun toString() = "Description(text=$text)"

        companion object {
            private const val serialVersionUID = 1L

            @JvmField
            @Suppress("MemberVisibilityCanBePrivate")
            val CREATOR: Parcelable.Creator<Description> = object : Parcelable.Creator<Description> {
                override fun createFromParcel(parcel: Parcel) = Description(parcel)

                override fun newArray(size: Int): Array<Description?> = arrayOfNulls(size)
            }
        }
    }

    /**
     * Holds seven int counters that are parceled in constructor order and compared field by field.
     */
    class Counts(
        private val tracks: Int,
        private val directAlbums: Int,
        private val alsoAlbums: Int,
        private val discographyAlbums: Int,
        private val phonotekaTracks: Int,
        private val phonotekaCachedTracks: Int,
        private val phonotekaAlbums: Int
    ) : Parcelable, Serializable {

        constructor(parcel: Parcel) : this(
            parcel.readInt(),
            parcel.readInt(),
            parcel.readInt(),
            parcel.readInt(),
            parcel.readInt(),
            parcel.readInt(),
            parcel.readInt()
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(tracks)
            parcel.writeInt(directAlbums)
            parcel.writeInt(alsoAlbums)
            parcel.writeInt(discographyAlbums)
            parcel.writeInt(phonotekaTracks)
            parcel.writeInt(phonotekaCachedTracks)
            parcel.writeInt(phonotekaAlbums)
        }

        override fun describeContents() = 0

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Counts) return false
            if (tracks != other.tracks) return false
            if (directAlbums != other.directAlbums) return false
            if (alsoAlbums != other.alsoAlbums) return false
            if (discographyAlbums != other.discographyAlbums) return false
            if (phonotekaTracks != other.phonotekaTracks) return false
            if (phonotekaCachedTracks != other.phonotekaCachedTracks) return false
            return phonotekaAlbums == other.phonotekaAlbums
        }

        /**
         * Combines the fields with the usual multiply-by-31 scheme, following the same field order
         * as equals. Int overflow simply wraps.
         */
        override fun hashCode(): Int {
            var result = tracks
            result = 31 * result + directAlbums
            result = 31 * result + alsoAlbums
            result = 31 * result + discographyAlbums
            result = 31 * result + phonotekaTracks
            result = 31 * result + phonotekaCachedTracks
            result = 31 * result + phonotekaAlbums
            return result
        }

        override fun toString() =
            "Counts(tracks=$tracks, directAlbums=$directAlbums, alsoAlbums=$alsoAlbums, " +
                    "discographyAlbums=$discographyAlbums, phonotekaTracks=$phonotekaTracks, " +
                    "phonotekaCachedTracks=$phonotekaCachedTracks, phonotekaAlbums=$phonotekaAlbums)"


        companion object {
            private const val serialVersionUID = 1831549306385168022L

            @JvmField
            @Suppress("MemberVisibilityCanBePrivate")
            val CREATOR: Parcelable.Creator<Counts> = object : Parcelable.Creator<Counts> {
                override fun createFromParcel(parcel: Parcel) = Counts(parcel)

                override fun newArray(size: Int): Array<Counts?> = arrayOfNulls(size)
            }

            /**
             * The default for Artist.counts. Every field is -1 except discographyAlbums, which is
             * 0.
             */
            @JvmField
            val EMPTY: Counts = Counts(-1, -1, -1, 0, -1, -1, -1)
        }
    }

    companion object {
        private const val serialVersionUID = 2L

        @JvmField
        @Suppress("MemberVisibilityCanBePrivate")
        val CREATOR: Parcelable.Creator<Artist> = object : Parcelable.Creator<Artist> {
            // Rebuilds the Artist by reading values in the order writeToParcel wrote them and then
            // calling the primary constructor. The stored nameSurrogate is passed through as-is
            // instead of being recomputed from name.
            override fun createFromParcel(parcel: Parcel): Artist {
                val id = parcel.readString()!!
                val storageType = parcel.readParcelable<StorageType>(Artist::class.java.classLoader)!!
                val name = parcel.readString()!!
                val nameSurrogate = parcel.readString()!!
                val various = parcel.readInt() != 0
                val composer = parcel.readInt() != 0
                val available = parcel.readInt() != 0
                val description = if (parcel.readInt() == 0) null else Description.CREATOR.createFromParcel(parcel)
                val likesCount = parcel.readInt()
                var decomposed: ArrayList<Artist>? = null
                if (parcel.readInt() != 0) {
                    val decomposedSize = parcel.readInt()
                    decomposed = ArrayList(decomposedSize)
                    for (index in 0 until decomposedSize) {
                        // Calls itself to read each decomposed Artist, and each nested call
                        // consumes that artist's whole block, including its own decomposed list.
                        decomposed.add(createFromParcel(parcel))
                    }
                }
                val joinSymbol = parcel.readString()
                val counts = Counts.CREATOR.createFromParcel(parcel)
                val linksSize = parcel.readInt()
                val links = ArrayList<Link>(linksSize)
                for (index in 0 until linksSize) {
                    links.add(Link.CREATOR.createFromParcel(parcel))
                }
                val coverPath = parcel.readParcelable<CoverPath>(Artist::class.java.classLoader)!!
                val childContent = parcel.readInt() != 0
                return Artist(
                    id, storageType, name, nameSurrogate, various, composer, available, description, likesCount,
                    decomposed, joinSymbol, counts, links, coverPath, childContent
                )
            }

            override fun newArray(size: Int): Array<Artist?> = arrayOfNulls(size)
        }

        /**
         * Uses constructor defaults, so its nameSurrogate is "UNKNOWN" and counts is Counts.EMPTY.
         * Because equality uses only id, any Artist with id "0" equals UNKNOWN.
         */
        @JvmField
        val UNKNOWN: Artist = Artist("0", StorageType.UNKNOWN, "unknown")
    }
}
