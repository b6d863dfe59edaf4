/*
 * Carries timed lyrics and their source ids across a Parcel. writeToParcel writes the scalar ids,
 * then format, the optional major, and the writers and lyrics lists. LyricsCreator reads the same
 * sequence into locals and builds the object at the end, so any added field must be written and
 * read at the same position.
 */
package com.yandex.music.sdk.engine.frontend.data

import android.os.Parcel
import android.os.Parcelable
import com.yandex.music.sdk.api.media.data.Major
import com.yandex.music.sdk.api.media.data.lyrics.SyncLyrics
import com.yandex.music.sdk.api.media.data.lyrics.SyncLyricsLine
import com.yandex.music.sdk.lyrics.LyricsFormat
import mapping.readStringValue
import mapping.writeEnum
import mapping.writeStringValue

class HostSyncLyrics(
        val trackId: Int,
        val albumId: String?,
        val playlistId: String?,
        val lyricId: Int,
        val externalLyricId: String,
        val format: LyricsFormat,
        override val major: Major?,
        override val writers: List<String>,
        override val lyrics: List<SyncLyricsLine>,
) : SyncLyrics, Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(trackId)
        // albumId and playlistId are nullable, so they use the writeStringValue helpers, which
        // pair with readStringValue below.
        dest.writeStringValue(albumId)
        dest.writeStringValue(playlistId)
        dest.writeInt(lyricId)
        dest.writeString(externalLyricId)
        dest.writeEnum(format)
        dest.writeParcelable(major, flags)
        dest.writeList(writers)
        // writeList stores each line with writeValue, so every line must be a type Parcel can
        // write, such as a Parcelable.
        dest.writeList(lyrics)
    }

    companion object {
        @JvmField
        val CREATOR = LyricsCreator()
    }

    class LyricsCreator : Parcelable.Creator<HostSyncLyrics> {
        override fun createFromParcel(parcel: Parcel): HostSyncLyrics {
            val trackId = parcel.readInt()
            val albumId = parcel.readStringValue()
            val playlistId = parcel.readStringValue()
            val lyricId = parcel.readInt()
            val externalLyricId = parcel.readString()!!
            // presence byte followed by the ordinal
            val format = (if (parcel.readByte() == 0.toByte()) null else LyricsFormat.values()[parcel.readInt()])!!
            // The Major class loader is used to find the concrete class, and a major written as
            // null reads back as null.
            val major = parcel.readParcelable<Major>(Major::class.java.classLoader)
            val size = parcel.readInt()
            // A negative size is the -1 that writeList uses for a null list, which writers cannot
            // be.
            if (size < 0) {
                throw NullPointerException("Parcel stored null List")
            }
            val writers = ArrayList<String>(size)
            repeat(size) {
                writers.add(parcel.readValue(String::class.java.classLoader) as String)
            }
            // The lyrics list follows writers and is checked the same way; each element must cast
            // to SyncLyricsLine.
            val lyricsLinesSize = parcel.readInt()
            if (lyricsLinesSize < 0) {
                throw NullPointerException("Parcel stored null List")
            }
            val lyrics = ArrayList<SyncLyricsLine>(lyricsLinesSize)
            repeat(lyricsLinesSize) {
                lyrics.add(parcel.readValue(SyncLyricsLine::class.java.classLoader) as SyncLyricsLine)
            }
            return HostSyncLyrics(
                    trackId = trackId,
                    albumId = albumId,
                    playlistId = playlistId,
                    lyricId = lyricId,
                    externalLyricId = externalLyricId,
                    format = format,
                    major = major,
                    writers = writers,
                    lyrics = lyrics,
            )
        }

        override fun newArray(size: Int): Array<HostSyncLyrics?> = arrayOfNulls(size)
    }
}
