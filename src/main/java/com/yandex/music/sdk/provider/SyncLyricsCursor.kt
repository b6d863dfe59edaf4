/*
 * Turns the cursor that InternalProvider.query returns for syncLyrics back into
 * HostSyncLyricsOrError, and builds the error cursor that the provider sends. The columns present
 * decide the outcome: an error column yields that error, a no_lyrics column yields noLyrics, and
 * type and blob columns are walked row by row to rebuild HostSyncLyrics. A null or empty cursor,
 * missing columns or a missing required field all yield the shared UNKNOWN error value. Error
 * codes travel as ErrorType ordinals, so writer and reader need the same enum order.
 */
package com.yandex.music.sdk.provider

import android.database.Cursor
import android.database.MatrixCursor
import android.os.Parcel
import logging.Logger
import mapping.unmarshallInt
import mapping.unmarshallString
import com.yandex.music.sdk.api.content.control.ContentControlEventListener
import com.yandex.music.sdk.engine.frontend.data.HostMajor
import com.yandex.music.sdk.engine.frontend.data.HostSyncLyrics
import com.yandex.music.sdk.engine.frontend.data.HostSyncLyricsLine
import com.yandex.music.sdk.engine.frontend.data.HostSyncLyricsOrError
import com.yandex.music.sdk.lyrics.LyricsFormat

object SyncLyricsCursor {

    /**
     * One instance is shared by every failure path, so repeated failures return the same object.
     */
    private val unknownError by lazy {
        HostSyncLyricsOrError(error = ContentControlEventListener.ErrorType.UNKNOWN)
    }

    fun parseSyncLyricsOrError(cursor: Cursor?): HostSyncLyricsOrError {
        if (cursor == null) {
            return unknownError
        }
        // An empty cursor is unknown even when its columns exist, which is why the provider's
        // no_lyrics cursor carries one row.
        if (cursor.count == 0) {
            return unknownError
        }
        val errorName = "error"
        val errorColumn = cursor.getColumnIndex(errorName)
        // Columns are checked in order: error first, then no_lyrics, then type and blob.
        if (errorColumn == -1) {
            val errorName = "no_lyrics"
            val errorColumn = cursor.getColumnIndex(errorName)
            if (errorColumn == -1) {
                val typeColumnName = "type"
                val blobColumnName = "blob"

                val typeColumn = cursor.getColumnIndex(typeColumnName)
                val blobColumn = cursor.getColumnIndex(blobColumnName)
                if (typeColumn == -1 || blobColumn == -1) {
                    Logger.e("SyncLyricsCursor can not read cursor table without $typeColumnName and ${blobColumnName}s")
                    return unknownError
                }

                var trackId: Int? = null
                var trackAlbumId: String? = null
                var trackPlaylistId: String? = null
                var lyricId: Int? = null
                var lyricExternalId: String? = null
                var lyricFormat: LyricsFormat? = null
                var major: HostMajor? = null
                var writers: ArrayList<String>? = null
                var lyrics: ArrayList<HostSyncLyricsLine>? = null

                // Rewinding to before the first row makes the loop start at row 0 wherever the
                // caller left the cursor.
                cursor.moveToPosition(-1)
                while (cursor.moveToNext()) {
                    // Singular fields keep their first row and ignore later duplicates. Unknown
                    // types are logged and skipped, so one bad row does not fail the parse.
                    when (val type = cursor.getString(typeColumn)) {
                        "track_id" -> {
                            if (trackId == null) {
                                trackId = cursor.getBlob(blobColumn).unmarshallInt()
                            }
                        }

                        "track_album_id" -> {
                            if (trackAlbumId == null) {
                                trackAlbumId = cursor.getBlob(blobColumn).unmarshallString()
                            }
                        }

                        "track_playlist_id" -> {
                            if (trackPlaylistId == null) {
                                trackPlaylistId = cursor.getBlob(blobColumn).unmarshallString()
                            }
                        }

                        "lyric_id" -> {
                            if (lyricId == null) {
                                lyricId = cursor.getBlob(blobColumn).unmarshallInt()
                            }
                        }

                        "lyric_external_id" -> {
                            if (lyricExternalId == null) {
                                lyricExternalId = cursor.getBlob(blobColumn).unmarshallString()
                            }
                        }

                        "lyric_format" -> {
                            if (lyricFormat == null) {
                                // An ordinal outside LyricsFormat.values() gives null, which
                                // leaves the field unset and later returns the unknown error
                                // unless another lyric_format row supplies a valid one.
                                lyricFormat = cursor.getBlob(blobColumn).unmarshallInt().let {
                                    LyricsFormat.values().getOrNull(it)
                                }
                            }
                        }

                        "major" -> {
                            if (major == null) {
                                val blob = cursor.getBlob(blobColumn)
                                // The bytes are loaded and the read position is rewound to 0
                                // before reading. recycle runs in finally, so the parcel goes back
                                // to its pool even if the read throws.
                                val parcel = Parcel.obtain()
                                val text = try {
                                    parcel.unmarshall(blob, 0, blob.size)
                                    parcel.setDataPosition(0)
                                    parcel.readParcelable<HostMajor>(HostMajor::class.java.classLoader)
                                } finally {
                                    parcel.recycle()
                                }
                                major = text
                            }
                        }

                        "writers" -> {
                            if (writers == null) {
                                // The announced count only sets the initial capacity, and the
                                // number of writer rows is not checked against it.
                                writers = ArrayList(cursor.getBlob(blobColumn).unmarshallInt())
                            }
                        }

                        "writer" -> {
                            // Writer rows that arrive before the writers row are dropped, and null
                            // strings are skipped.
                            writers?.let { receiver ->
                                cursor.getBlob(blobColumn).unmarshallString()?.let {
                                    receiver.add(it)
                                }
                            }
                        }

                        "lyrics" -> {
                            if (lyrics == null) {
                                lyrics = ArrayList(cursor.getBlob(blobColumn).unmarshallInt())
                            }
                        }

                        "line" -> {
                            // Line rows follow the same rule: they are dropped until the lyrics
                            // row creates the list, and a null parcel result is skipped.
                            lyrics?.let { receiver ->
                                val blob = cursor.getBlob(blobColumn)
                                val parcel = Parcel.obtain()
                                val text = try {
                                    parcel.unmarshall(blob, 0, blob.size)
                                    parcel.setDataPosition(0)
                                    parcel.readParcelable<HostSyncLyricsLine>(HostSyncLyricsLine::class.java.classLoader)
                                } finally {
                                    parcel.recycle()
                                }
                                if (text != null) {
                                    receiver.add(text)
                                }
                            }
                        }

                        else -> {
                            Logger.e("Invalid row type $type")
                        }
                    }
                }

                // trackId, lyricId, lyricExternalId, lyricFormat and major are required, while
                // album, playlist and writers are optional.
                if (trackId == null) {
                    Logger.e("Invalid sync lyrics trackId receiver")
                    return unknownError
                }
                if (lyricId == null) {
                    Logger.e("Invalid sync lyrics lyricId receiver")
                    return unknownError
                }
                if (lyricExternalId == null) {
                    Logger.e("Invalid sync lyrics externalLyricId receiver")
                    return unknownError
                }
                if (lyricFormat == null) {
                    Logger.e("Invalid sync lyrics format receiver")
                    return unknownError
                }
                if (major == null) {
                    Logger.e("Invalid sync lyrics major receiver")
                    return unknownError
                }
                // At least one line is required, matching the provider, which sends UNKNOWN
                // instead of an empty lyrics list.
                val validLyrics = lyrics?.takeIf { it.isNotEmpty() } ?: run {
                    Logger.e("Invalid sync lyrics lines received")
                    return unknownError
                }

                // Missing writers become an empty list rather than null.
                val syncLyrics = HostSyncLyrics(
                    trackId = trackId,
                    albumId = trackAlbumId,
                    playlistId = trackPlaylistId,
                    lyricId = lyricId,
                    externalLyricId = lyricExternalId,
                    format = lyricFormat,
                    major = major,
                    writers = writers.orEmpty(),
                    lyrics = validLyrics
                )
                return HostSyncLyricsOrError(syncLyrics)
            } else {
                // The presence of the no_lyrics column is enough, and its value is never read.
                return HostSyncLyricsOrError(noLyrics = true)
            }
        } else {
            // Only the first row is read, and its integer is taken as an ErrorType ordinal written
            // by createErrorCursor.
            cursor.moveToPosition(0)
            val error = ContentControlEventListener.ErrorType.values()[cursor.getInt(errorColumn)]
            return HostSyncLyricsOrError(error = error)
        }
    }

    /**
     * One column and one row hold the error ordinal, which parseSyncLyricsOrError reads back with
     * getInt.
     */
    fun createErrorCursor(error: ContentControlEventListener.ErrorType): Cursor {
        val name = "error"
        return MatrixCursor(arrayOf(name), 1).apply {
            addRow(arrayOf(error.ordinal))
        }
    }
}
