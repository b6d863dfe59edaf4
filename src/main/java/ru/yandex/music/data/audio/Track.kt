/*
 * Track holds one track's metadata and can move between Android components as a Parcelable or be
 * stored through Java serialization. writeToParcel writes every field in a fixed order, and
 * CREATOR.createFromParcel reads them back in exactly that order, so the two must always change
 * together. Nullable nested objects are preceded by an int presence marker, and lists by their
 * size. Two tracks count as equal when their ids match, whatever their other fields hold. The
 * nested LyricsInfo carries two lyrics flags, and the enums pair constants with string values.
 */
package ru.yandex.music.data.audio

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable
import java.util.Date
import ru.yandex.music.data.stores.CoverMeta
import ru.yandex.music.data.stores.CoverPath
import ru.yandex.music.data.stores.CoverType

class Track(
    id: String,
    private val realId: String?,
    title: String,
    album: AlbumTrack,
    duration: Long,
    private val storageType: StorageType,
    artists: MutableList<BaseArtist>,
    private val titleSurrogate: String,
    private val explicit: Boolean,
    val availableType: AvailableType,
    private val saveProgress: Boolean,
    val warningContent: WarningContent,
    private val lyricsAvailable: Boolean,
    private val lyricsInfo: LyricsInfo?,
    private val albumCoverPath: CoverPath,

    private val trackTypeRaw: String?,
    private val episodeTypeRaw: String?,
    private val version: String?,

    val fullAlbum: Album?,
    val fullArtists: MutableList<Artist>?,
    private val playlist: PlaylistTrack?,
    val ownCoverPath: CoverPath?,

    private val listened: Boolean?,
    private val listenPosition: Long?,
    private val releaseDate: Date?,
    /** Ссылка на видео. */
    private val coverVideoUrl: String?,
    /** ID видео-обложки, опционально. */
    private val coverVideoId: String?,

    private val shortDescription: String?,
    private val childContent: Boolean,
    val availableForPremiumUsers: Boolean,

    val availableFullWithoutPermission: Boolean,

    val previewDurationMs: Long,

    /**
     * Сериализованный JSON трека.
     */
    val rawJson: String?
) : Parcelable, Serializable {

    /**
     * The write order here is the parcel format: any field added, removed or moved must be
     * mirrored at the same position in createFromParcel, or every later field is read from the
     * wrong bytes.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        out.writeString(realId)
        out.writeString(title)
        album.writeToParcel(out, flags)
        out.writeLong(duration)
        out.writeParcelable(storageType, flags)
        // The list goes out as its size followed by each artist, which lets the reader build it
        // with MutableList(size) and read one artist per index.
        out.writeInt(artists.size)
        for (artist in artists) {
            artist.writeToParcel(out, flags)
        }
        out.writeString(titleSurrogate)
        // Booleans are stored as 1 or 0, and the reader treats any nonzero int as true.
        out.writeInt(if (explicit) 1 else 0)
        out.writeParcelable(availableType, flags)
        out.writeInt(if (saveProgress) 1 else 0)
        // The enum is stored by name and restored with valueOf, which throws
        // IllegalArgumentException if that name is no longer a constant of WarningContent.
        out.writeString(warningContent.name)
        out.writeInt(if (lyricsAvailable) 1 else 0)
        // A 0 marks null and a 1 precedes the payload, because the reader cannot otherwise tell
        // whether LyricsInfo bytes follow.
        if (lyricsInfo == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            lyricsInfo.writeToParcel(out, flags)
        }
        out.writeParcelable(albumCoverPath, flags)
        out.writeString(trackTypeRaw)
        out.writeString(episodeTypeRaw)
        out.writeString(version)
        if (fullAlbum == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            fullAlbum.writeToParcel(out, flags)
        }
        if (fullArtists == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            // A null list writes just 0, while an empty list writes 1 and then size 0, so null and
            // empty stay distinct after a round trip.
            out.writeInt(fullArtists.size)
            for (artist in fullArtists) {
                artist.writeToParcel(out, flags)
            }
        }
        if (playlist == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            playlist.writeToParcel(out, flags)
        }
        // writeParcelable encodes null on its own, so ownCoverPath needs no explicit presence
        // marker.
        out.writeParcelable(ownCoverPath, flags)
        // The nullable Boolean takes two ints: null writes 0, false writes 1 then 0, and true
        // writes 1 then 1.
        if (listened == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(if (listened) 1 else 0)
        }
        if (listenPosition == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeLong(listenPosition)
        }
        // writeSerializable handles a null date itself, and readSerializable returns null for it.
        out.writeSerializable(releaseDate)
        out.writeString(coverVideoUrl)
        out.writeString(coverVideoId)
        out.writeString(shortDescription)
        out.writeInt(if (childContent) 1 else 0)
        out.writeInt(if (availableForPremiumUsers) 1 else 0)
        out.writeInt(if (availableFullWithoutPermission) 1 else 0)
        out.writeLong(previewDurationMs)
        out.writeString(rawJson)
    }

    /**
     * The track's own cover wins when present; otherwise the album cover path is used, and in both
     * cases the meta is tagged as a track cover.
     */
    private val coverMeta = CoverMeta(
        if (ownCoverPath != null) ownCoverPath else albumCoverPath,
        CoverType.TRACK
    )

    /**
     * These constructor parameters were declared without val, so they become properties here;
     * artists stays private.
     */
    val id = id
    val title = title
    val album = album
    val duration = duration
    private val artists = artists

    /**
     * Only the id is compared, and the exact runtime class must match, so an instance of a
     * subclass never equals a plain Track.
     */
    override fun equals(o: Any?): Boolean {
        if (this === o) return true

        if (o == null || javaClass != o.javaClass) return false

        return id == (o as Track).id
    }

    /**
     * Hashes the id alone so that tracks equal under equals always share a hash code.
     */
    override fun hashCode(): Int {
        return id.hashCode()
    }

    override fun toString(): String {
        return "Track{id='$id', album.id='${album.albumId}', title='$title'}"
    }

    companion object CREATOR : Parcelable.Creator<Track> {

        private const val serialVersionUID = 3L

        override fun createFromParcel(parcelIn: Parcel): Track {
            // Arguments are evaluated top to bottom, which keeps the reads in the same sequence as
            // writeToParcel; each !! throws NullPointerException if the parcel held null for a
            // required field.
            return Track(
                id = parcelIn.readString()!!,
                realId = parcelIn.readString(),
                title = parcelIn.readString()!!,
                album = AlbumTrack.CREATOR.createFromParcel(parcelIn),
                duration = parcelIn.readLong(),
                storageType = parcelIn.readParcelable(Track::class.java.classLoader)!!,
                artists = MutableList(parcelIn.readInt()) { BaseArtist.CREATOR.createFromParcel(parcelIn) },
                titleSurrogate = parcelIn.readString()!!,
                explicit = parcelIn.readInt() != 0,
                availableType = parcelIn.readParcelable<AvailableType>(Track::class.java.classLoader)!!,
                saveProgress = parcelIn.readInt() != 0,
                warningContent = WarningContent.valueOf(parcelIn.readString()!!),
                lyricsAvailable = parcelIn.readInt() != 0,
                lyricsInfo = if (parcelIn.readInt() == 0) null else LyricsInfo.CREATOR.createFromParcel(parcelIn),
                albumCoverPath = parcelIn.readParcelable<CoverPath>(Track::class.java.classLoader)!!,
                trackTypeRaw = parcelIn.readString(),
                episodeTypeRaw = parcelIn.readString(),
                version = parcelIn.readString(),
                fullAlbum = if (parcelIn.readInt() == 0) null else Album.CREATOR.createFromParcel(parcelIn),
                fullArtists = if (parcelIn.readInt() == 0) null else MutableList(parcelIn.readInt()) {
                    Artist.CREATOR.createFromParcel(parcelIn)
                },
                playlist = if (parcelIn.readInt() == 0) null else PlaylistTrack.CREATOR.createFromParcel(parcelIn),
                ownCoverPath = parcelIn.readParcelable<CoverPath>(Track::class.java.classLoader),
                listened = if (parcelIn.readInt() == 0) null else parcelIn.readInt() != 0,
                listenPosition = if (parcelIn.readInt() == 0) null else parcelIn.readLong(),
                releaseDate = parcelIn.readSerializable() as Date?,
                coverVideoUrl = parcelIn.readString(),
                coverVideoId = parcelIn.readString(),
                shortDescription = parcelIn.readString(),
                childContent = parcelIn.readInt() != 0,
                availableForPremiumUsers = parcelIn.readInt() != 0,
                availableFullWithoutPermission = parcelIn.readInt() != 0,
                previewDurationMs = parcelIn.readLong(),
                rawJson = parcelIn.readString()
            )
        }

        /**
         * Required by Parcelable.Creator; the array starts with every slot null.
         */
        override fun newArray(size: Int): Array<Track?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Pairs each podcast episode kind with its string form.
     */
    enum class PodcastEpisodeType(val value: String) {
        FULL("full"),
        TRAILER("trailer");

        fun stringValue(): String = value

        companion object
    }

    /**
     * Two lyrics availability flags, parcelled as two ints in the order text then synced.
     */
    class LyricsInfo(
        private val hasAvailableTextLyrics: Boolean,
        private val hasAvailableSyncLyrics: Boolean
    ) : Parcelable, Serializable {

        companion object CREATOR : Parcelable.Creator<LyricsInfo> {
            override fun createFromParcel(parcel: Parcel): LyricsInfo {
                // Constructor arguments are evaluated left to right, so the first int becomes the
                // text flag and the second the synced flag, as written in writeToParcel.
                return LyricsInfo(parcel.readInt() != 0, parcel.readInt() != 0)
            }

            override fun newArray(size: Int): Array<LyricsInfo?> {
                return arrayOfNulls(size)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(if (hasAvailableTextLyrics) 1 else 0)
            dest.writeInt(if (hasAvailableSyncLyrics) 1 else 0)
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is LyricsInfo) return false

            if (hasAvailableTextLyrics != other.hasAvailableTextLyrics) return false
            if (hasAvailableSyncLyrics != other.hasAvailableSyncLyrics) return false

            return true
        }

        override fun hashCode(): Int {
            // Example: text true and sync false give 31 * 1 + 0 = 31, while the reverse gives 31 *
            // 0 + 1 = 1, so the two cases hash differently.
            var result = if (hasAvailableTextLyrics) 1 else 0
            result = 31 * result + (if (hasAvailableSyncLyrics) 1 else 0)
            return result
        }

        override fun toString(): String {
            return "LyricsInfo(hasAvailableTextLyrics=$hasAvailableTextLyrics, hasAvailableSyncLyrics=$hasAvailableSyncLyrics)"
        }

    }

    /**
     * Pairs each kind of track content with its string form, for example PODCAST with
     * "podcast-episode".
     */
    enum class TrackType(val value: String) {
        COMMON("music"),
        PODCAST("podcast-episode"),
        ARTICLE("article"),
        ASMR("asmr"),
        NOISE("noise"),
        RADIO_RECORD("radio-record"),
        SHOW("show"),
        LECTURE("lecture"),
        FAIRY_TALE("fairy-tale"),
        BOOK("book"),
        AUDIOBOOK("audiobook"),
        POETRY("poetry"),
        TRAILER("trailer"),
        COMMENT("comment"),
        BONUS("bonus");

        fun stringValue(): String = value

        companion object;

    }
}
