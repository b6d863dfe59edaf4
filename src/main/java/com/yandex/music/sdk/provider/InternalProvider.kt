/*
 * Exposes a ContentProvider that answers read queries for three URIs: two catalog URIs whose data
 * comes from the content control infinite feed for the current user and is turned into a cursor by
 * CatalogCursor, and a syncLyrics URI whose result is encoded as a cursor. onCreate records the
 * provider in companion state and keeps the context, while facade is a lateinit field that other
 * code must assign before any query runs. A sync lyrics result becomes an error cursor, a one-row
 * no_lyrics cursor, or rows of type names and marshalled blobs that
 * SyncLyricsCursor.parseSyncLyricsOrError reads back. Insert, update, delete and getType all
 * throw.
 */
package com.yandex.music.sdk.provider

import android.content.ContentProvider
import android.content.ContentValues
import android.content.Context
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import app.div.MusicUtils
import mapping.marshallInt
import mapping.marshallParcelable
import mapping.marshallString
import app.mapping.ContentControlErrorMapper
import com.yandex.music.sdk.api.content.control.ContentControlEventListener
import com.yandex.music.sdk.contentcontrol.ContentControl
import com.yandex.music.sdk.engine.frontend.data.HostMajor
import com.yandex.music.sdk.engine.frontend.data.HostSyncLyrics
import com.yandex.music.sdk.engine.frontend.data.HostSyncLyricsLine
import com.yandex.music.sdk.facade.Facade
import com.yandex.music.sdk.helper.foreground.core.UnsupportedUriErrors
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking

/**
 * Serves catalog and synced lyrics cursors; all write operations are unsupported.
 */
class InternalProvider : ContentProvider() {

    companion object {
        /**
         * Only onCreate sets this to true, and nothing here resets it; the private setter keeps
         * writes inside this class.
         */
        var initialized : Boolean = false
            private set
        /**
         * Holds the most recently created provider, so a process with one provider sees that
         * object here.
         */
        var instance : InternalProvider? = null
            private set

        @JvmStatic
        fun kinopoiskCatalogUri(context: Context) : Uri {
            // The authority includes the host package name, so each app gets its own authority,
            // and query rebuilds the same string to match against.
            return Uri.parse("content://com.yandex.music.sdk.provider.InternalProvider.${context.packageName}/kinopoiskCatalog")
        }
    }

    override fun onCreate(): Boolean {
        instance = this@InternalProvider
        initialized = true
        // query builds its match URIs from appContext, so it has to be set here before any query.
        appContext = context!!
        return true
    }

    /**
     * query reads this without a check, so it must be assigned before the first query or the read
     * throws UninitializedPropertyAccessException.
     */
    internal lateinit var facade : Facade

    private lateinit var appContext : Context

    /**
     * The catalog URIs match only by full Uri equality, so added query parameters fall through to
     * null. syncLyrics matches only the last path segment, whatever the authority. projection,
     * selection and sort order are ignored.
     */
    override fun query(uri: Uri, projection: Array<String>?, selection: String?, selectionArgs: Array<String>?, sortOrder: String?): Cursor? {
        if (uri == Uri.parse("content://com.yandex.music.sdk.provider.InternalProvider.${appContext.packageName}/naviCatalog")) {
            val catalog = MusicUtils.toAlvoMex(facade.contentControl.getInfiniteFeed(ContentControl.Landing.NAVIGATOR, facade.authorizer.getCurrentUser()))
            return CatalogCursor.toCursor(catalog)
        }
        if (uri == kinopoiskCatalogUri(appContext)) {
            val catalog = MusicUtils.toAlvoMex(facade.contentControl.getInfiniteFeed(ContentControl.Landing.KINOPOISK, facade.authorizer.getCurrentUser()))
            return CatalogCursor.toCursor(catalog)
        }
        // Example: .../syncLyrics?tid=123&dur=180000 gives trackId "123" and duration 180000. A
        // missing or non-numeric dur gives a null duration, and a missing tid returns a null
        // cursor.
        if (uri.lastPathSegment.orEmpty() == "syncLyrics") {
            val trackId = uri.getQueryParameter("tid") ?: return null
            val duration = uri.getQueryParameter("dur")?.toLongOrNull()
            // Blocks the calling thread until getSyncLyrics finishes on the IO dispatcher, because
            // a provider query must return its cursor synchronously.
            return runBlocking(Dispatchers.IO) {
                val facade = facade
                val syncLyricsOrError = facade.contentControl.getSyncLyrics(trackId, duration)
                val syncLyrics = syncLyricsOrError.syncLyrics
                // Copies the domain result into host types: each lyric line keeps its time and
                // text, and the value is null when no lyrics came back.
                val hostSyncLyrics = syncLyrics?.let {
                    val trackInfo = it.trackInfo
                    val major = it.major
                    val player = it.lyrics.map { line ->
                        return@map HostSyncLyricsLine(line.time, line.line)
                    }
                    return@let HostSyncLyrics(
                        trackInfo.trackId,
                        trackInfo.albumId,
                        trackInfo.playlistId,
                        it.lyricId,
                        it.externalLyricsId,
                        it.format,
                        HostMajor(major.id, major.name, major.techName),
                        it.writers,
                        player
                    )
                }
                val error = syncLyricsOrError.error?.let(ContentControlErrorMapper::toContentControlErrorType)

                // The order sets precedence: an error wins even if lyrics are present, then
                // noLyrics, then missing or empty lyrics become UNKNOWN. The parser checks its
                // columns in the same order.
                return@runBlocking when {
                    error != null -> SyncLyricsCursor.createErrorCursor(error)

                    // The single null row matters because the parser treats an empty cursor as an
                    // unknown error. Only the no_lyrics column's presence is read.
                    syncLyricsOrError.noLyrics -> MatrixCursor(arrayOf("no_lyrics"), 1).apply {
                        addRow(arrayOf(null))
                    }

                    hostSyncLyrics == null || hostSyncLyrics.lyrics.isEmpty() -> SyncLyricsCursor.createErrorCursor(
                        ContentControlEventListener.ErrorType.UNKNOWN
                    )

                    else -> {
                        // Rows of (type, marshalled value) that SyncLyricsCursor reads back
                        val typeName = "type"
                        val blobName = "blob"
                        // The row count is only an initial size hint, and MatrixCursor grows past
                        // it. Example: 3 lines and 2 writers give 1 + 3 + 3 + 1 = 8.
                        MatrixCursor(
                            arrayOf(typeName, blobName),
                            1 + hostSyncLyrics.lyrics.size + (hostSyncLyrics.writers?.let { it.size + 1 } ?: 0) + 1
                        ).apply {
                            // The parser keeps the first row of each singular type, so each of
                            // these is written once.
                            addRow(arrayOf("track_id", hostSyncLyrics.trackId.marshallInt()))
                            // Album and playlist rows are written only when present, and a missing
                            // row leaves the field null on the reading side.
                            hostSyncLyrics.albumId?.let {
                                addRow(arrayOf("track_album_id", it.marshallString()))
                            }
                            hostSyncLyrics.playlistId?.let {
                                addRow(arrayOf("track_playlist_id", it.marshallString()))
                            }
                            addRow(arrayOf("lyric_id", hostSyncLyrics.lyricId.marshallInt()))
                            addRow(arrayOf("lyric_external_id", hostSyncLyrics.externalLyricId.marshallString()))
                            // The format travels as an ordinal and is mapped back through
                            // LyricsFormat.values(), so both sides need the same constant order.
                            addRow(arrayOf("lyric_format", hostSyncLyrics.format.ordinal.marshallInt()))
                            addRow(arrayOf("major", marshallParcelable(hostSyncLyrics.major as HostMajor)))
                            // The count row must come before the writer rows, because the parser
                            // drops writer rows until the list exists. A null or empty list writes
                            // no rows.
                            hostSyncLyrics.writers?.takeIf { it.isNotEmpty() }?.let {
                                addRow(arrayOf("writers", it.size.marshallInt()))
                                it.forEach {
                                    addRow(arrayOf("writer", it.marshallString()))
                                }
                            }
                            // The lyrics count row likewise precedes the line rows it announces.
                            addRow(arrayOf("lyrics", hostSyncLyrics.lyrics.size.marshallInt()))
                            hostSyncLyrics.lyrics.forEach {
                                addRow(arrayOf("line", marshallParcelable(it)))
                            }
                        }
                    }
                }
            }
        }

        return null
    }

    override fun insert(uri: Uri, values: ContentValues?): Uri? {
        // Every write path throws, so the provider is read-only.
        throw UnsupportedUriErrors.createUnsupportedOperation(uri, "uri")
    }

    override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<String>?): Int {
        throw UnsupportedUriErrors.createUnsupportedOperation(uri, "uri")
    }

    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<String>?): Int {
        throw UnsupportedUriErrors.createUnsupportedOperation(uri, "uri")
    }

    override fun getType(uri: Uri): String? {
        // getType throws as well, so a caller asking for a MIME type gets an exception instead of
        // null.
        throw UnsupportedUriErrors.createUnsupportedOperation(uri, "uri")
    }
}
