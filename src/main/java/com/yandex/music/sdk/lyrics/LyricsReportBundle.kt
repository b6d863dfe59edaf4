/*
 * Carries the track and lyrics identifiers for one lyrics report across a Parcel. TrackInfo and
 * LyricsInfo are plain data classes, not Parcelable, so writeToParcel flattens their fields into
 * one sequence. The Parcel constructor reads that sequence back in the same order to rebuild both.
 * CREATOR hands incoming parcels to that constructor.
 */
package com.yandex.music.sdk.lyrics

import android.os.Parcel
import android.os.Parcelable
import mapping.ParcelUtils

internal data class LyricsReportBundle(
    val trackInfo: TrackInfo,
    val lyricsInfo: LyricsInfo
) : Parcelable {
    data class TrackInfo(
        val trackId: Int,
        val albumId: String?,
        val playlistId: String?
    )

    data class LyricsInfo(
        val lyricId: Int,
        val externalLyricId: String,
        val majorId: Int,
        val format: LyricsFormat,
    )

    /**
     * Field order here must match the Parcel constructor exactly, because a Parcel holds no field
     * names and reordering one side misreads every later value.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.run {
            writeInt(trackInfo.trackId)
            writeValue(trackInfo.albumId)
            writeValue(trackInfo.playlistId)
            writeInt(lyricsInfo.lyricId)
            writeString(lyricsInfo.externalLyricId)
            writeInt(lyricsInfo.majorId)

            ParcelUtils.writeEnum(this, lyricsInfo.format)
        }
    }

    override fun describeContents(): Int = 0

    /**
     * Reading throws if externalLyricId or format arrives as null, since both end in !!. The
     * format is looked up by ordinal, so reordering LyricsFormat constants changes which format an
     * already written parcel decodes to.
     */
    constructor(parcel: Parcel) : this(
        trackInfo = TrackInfo(
            trackId = parcel.readInt(),
            albumId = ParcelUtils.readStringValue(parcel),
            playlistId = ParcelUtils.readStringValue(parcel)
        ),
        lyricsInfo = LyricsInfo(
            lyricId = parcel.readInt(),
            externalLyricId = parcel.readString()!!,
            majorId = parcel.readInt(),
            // a zero byte marks a missing format, otherwise the ordinal follows
            format = (if (parcel.readByte() == 0.toByte()) null else LyricsFormat.values()[parcel.readInt()])!!
        )
    )

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LyricsReportBundle> = object : Parcelable.Creator<LyricsReportBundle> {
            override fun createFromParcel(parcel: Parcel): LyricsReportBundle {
                return LyricsReportBundle(parcel)
            }

            override fun newArray(size: Int): Array<LyricsReportBundle?> {
                return arrayOfNulls(size)
            }
        }
    }
}
