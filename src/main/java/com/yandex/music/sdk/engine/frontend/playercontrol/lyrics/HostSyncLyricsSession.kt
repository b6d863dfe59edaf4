/*
 * Fetches synchronized lyrics for a track from the host app's internal ContentProvider and hands
 * the outcome to a LyricsSyncController. checkState runs the query on Dispatchers.IO, then passes
 * the result on only while the calling coroutine's job is active. queryResult builds a content URI
 * from the track id and optional duration, runs querySyncLyrics through withProviderClient, and
 * turns a missing id, an authority error or a remote failure into an UNKNOWN error result rather
 * than throwing.
 */
package com.yandex.music.sdk.engine.frontend.playercontrol.lyrics

import android.content.ContentProviderClient
import android.net.Uri
import android.os.RemoteException
import assertions.FailedAssertions
import com.yandex.music.sdk.api.content.control.ContentControlEventListener
import com.yandex.music.sdk.api.media.data.Track
import com.yandex.music.sdk.engine.frontend.data.HostSyncLyricsOrError
import com.yandex.music.sdk.provider.SyncLyricsCursor
import com.yandex.music.shared.utils.assertions.FailedAssertionException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.withContext
import logging.Logger
import lyrics.sync.LyricsSyncController
import util2.ContentProviderUtils.withProviderClient
import kotlin.coroutines.coroutineContext

internal suspend fun LyricsSyncController.checkState(currentTrack: Track) {
    val result = withContext(Dispatchers.IO) {
        queryResult(currentTrack)
    }

    // The result is dropped when the job was cancelled during the query
    if (coroutineContext[Job]?.isActive ?: true) {
        LyricsSyncController.setSyncLyricsOrError(this, result)
    }
}

private suspend fun LyricsSyncController.queryResult(track: Track): HostSyncLyricsOrError {
    // A track without an id never reaches the provider and yields UNKNOWN at once.
    val trackId = track.id
        ?: return HostSyncLyricsOrError(error = ContentControlEventListener.ErrorType.UNKNOWN)

    val context = lyricsControl.context

    val durationMs = track.durationMs

    // The authority ends with the host app's package name, so each app embedding the SDK queries
    // its own provider.
    val uri = Uri.parse("content://com.yandex.music.sdk.provider.InternalProvider.${context.packageName}").buildUpon().apply {
        appendPath("syncLyrics")
        appendQueryParameter("tid", trackId)
        // The dur parameter is left out when the duration is null; otherwise a duration of 215000
        // adds dur=215000.
        if (durationMs != null) {
            appendQueryParameter("dur", durationMs.toLong().toString())
        }
    }.build()

    val contentResolver = lyricsControl.context.contentResolver

    // Only IllegalArgumentException and RemoteException are caught here; any other exception
    // propagates to checkState's caller.
    val result = try {
        withProviderClient(contentResolver, uri, querySyncLyrics(uri))
    } catch (e: IllegalArgumentException) {
        // An authority error is both reported as a failed assertion and logged, while a remote
        // error below is only logged.
        FailedAssertions.report(FailedAssertionException("ContentProvider authority error", e))
        Logger.error(e, "Failed sync lyrics query: $uri")
        null
    } catch (e: RemoteException) {
        Logger.error(e, "ContentProvider remote error")
        null
    }

    // Both catch branches give null, which is mapped to an UNKNOWN error result.
    return result ?: HostSyncLyricsOrError(error = ContentControlEventListener.ErrorType.UNKNOWN)
}

// Reads the provider's answer for uri; use closes the cursor also when parsing throws.
private fun querySyncLyrics(uri: Uri): (ContentProviderClient) -> HostSyncLyricsOrError = { client ->
    client.query(uri, null, null, null, null).use { SyncLyricsCursor.parseSyncLyricsOrError(it) }
}
