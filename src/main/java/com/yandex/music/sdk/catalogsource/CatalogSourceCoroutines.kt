/*
 * Turns the callback-based catalog requests of CatalogSource into suspending calls that return a
 * Result instead of throwing. Each function starts a request, or for artist with tracks a group of
 * them. It resumes the coroutine with Success from the data callback or Failure from the error
 * callback, and cancels the request when the coroutine is cancelled. Every resume is guarded by
 * isActive, so a callback arriving after cancellation or after an earlier resume is dropped.
 */
package com.yandex.music.sdk.catalogsource

import com.yandex.music.sdk.mediadata.content.ContentId
import com.yandex.music.shared.jsonparsing.ParseException
import kotlinx.coroutines.suspendCancellableCoroutine
import app.api.Result2 as Result
import app.content3.Album2 as Album
import app.content3.Artist2 as Artist
import app.content3.Playlist2 as Playlist
import paging.PageRequest
import playback2.MusicTrack as Track
import kotlin.coroutines.resume

/**
 * Suspends until getAlbum reports back; the first callback to arrive while the continuation is
 * active decides the result.
 */
internal suspend fun CatalogSource.loadAlbum(
    contentId: ContentId.AlbumId,
    from: String,
) = suspendCancellableCoroutine<Result<Album>> { continuation ->
    val call = getAlbum(contentId, from, { album ->
        if (continuation.isActive) {
            continuation.resume(Result.Success(album))
        }
    }, { throwable ->
        if (continuation.isActive) {
            continuation.resume(Result.Failure(throwable) as Result<Album>)
        }
    })
    // Registered after getAlbum returns, so cancelling the coroutine also cancels the underlying
    // request.
    continuation.invokeOnCancellation { call.cancel() }
}

internal suspend fun CatalogSource.loadPlaylist(
    contentId: ContentId.PlaylistId,
    from: String,
) = suspendCancellableCoroutine<Result<Playlist>> { continuation ->
    val call = getPlaylist(contentId, from, { playlist ->
        if (continuation.isActive) {
            continuation.resume(Result.Success(playlist))
        }
    }, { throwable ->
        if (continuation.isActive) {
            continuation.resume(Result.Failure(throwable) as Result<Playlist>)
        }
    })
    continuation.invokeOnCancellation { call.cancel() }
}

internal suspend fun CatalogSource.loadArtist(contentId: ContentId.ArtistId) =
    suspendCancellableCoroutine<Result<Artist>> { continuation ->
        val call = getArtist(contentId, { artist ->
            if (continuation.isActive) {
                continuation.resume(Result.Success(artist))
            }
        }, { throwable ->
            if (continuation.isActive) {
                continuation.resume(Result.Failure(throwable) as Result<Artist>)
            }
        })
        continuation.invokeOnCancellation { call.cancel() }
    }

internal suspend fun CatalogSource.loadArtistWithTracks(contentId: ContentId.ArtistId, from: String, page: PageRequest) =
    suspendCancellableCoroutine<Result<Artist>> { continuation ->
        val calls = getArtistWithTracks(contentId, from, page, { artist ->
            if (continuation.isActive) {
                continuation.resume(Result.Success(artist))
            }
        }, { throwable ->
            if (continuation.isActive) {
                continuation.resume(Result.Failure(throwable) as Result<Artist>)
            }
        })
        // getArtistWithTracks returns several calls, so cancellation has to cancel each of them
        // rather than a single call.
        continuation.invokeOnCancellation { calls.forEach { it.cancel() } }
    }

internal suspend fun CatalogSource.loadTracks(
    id: ContentId.TracksId,
    from: String,
    ids: List<String>? = null,
) = suspendCancellableCoroutine<Result<List<Track>>> { continuation ->
    val tracksIds = id.tracksIds
    // An id carrying no track ids fails at once with a ParseException, without calling getTracks
    // or registering a cancellation handler.
    if (tracksIds.isEmpty()) {
        continuation.resume(
            Result.Failure(
                ParseException("no track ids found")
            ) as Result<List<Track>>
        )
        return@suspendCancellableCoroutine
    }

    // The optional ids list is passed through unchanged; the empty check above looks only at
    // id.tracksIds, not at ids.
    val call = getTracks(id, from, { tracks ->
        if (continuation.isActive) {
            continuation.resume(Result.Success(tracks))
        }
    }, { e ->
        if (continuation.isActive) {
            continuation.resume(Result.Failure(e) as Result<List<Track>>)
        }
    }, ids)
    continuation.invokeOnCancellation { call.cancel() }
}
