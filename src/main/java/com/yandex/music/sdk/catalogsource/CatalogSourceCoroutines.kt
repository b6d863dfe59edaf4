package com.yandex.music.sdk.catalogsource

import com.yandex.music.sdk.mediadata.content.ContentId
import com.yandex.music.shared.jsonparsing.ParseException
import content.Album
import content.Artist
import content.Playlist
import kotlinx.coroutines.suspendCancellableCoroutine
import media.Track
import result.Result
import kotlin.coroutines.resume

/**
 * Turns the callback-based getAlbum into a suspend call. Errors come back as Result.Failure
 * instead of being thrown. The isActive checks stop a late or second callback from resuming again,
 * which would throw.
 */
suspend fun CatalogSource.loadAlbum(
    contentId: ContentId.AlbumId,
) = suspendCancellableCoroutine<Result<Album>> { continuation ->
    val call = getAlbum(contentId, { album ->
        if (continuation.isActive) {
            continuation.resume(Result.Success(album))
        }
    }, { throwable ->
        if (continuation.isActive) {
            continuation.resume(Result.Failure(throwable))
        }
    })
    // Cancelling the coroutine cancels the underlying request. After a normal resume this handler
    // does not run.
    continuation.invokeOnCancellation { call.cancel() }
}

suspend fun CatalogSource.loadPlaylist(
    contentId: ContentId.PlaylistId,
) = suspendCancellableCoroutine<Result<Playlist>> { continuation ->
    val call = getPlaylist(contentId, { playlist ->
        if (continuation.isActive) {
            continuation.resume(Result.Success(playlist))
        }
    }, { throwable ->
        if (continuation.isActive) {
            continuation.resume(Result.Failure(throwable))
        }
    })
    continuation.invokeOnCancellation { call.cancel() }
}

suspend fun CatalogSource.loadArtist(contentId: ContentId.ArtistId) =
    suspendCancellableCoroutine<Result<Artist>> { continuation ->
        val call = getArtist(contentId, { artist ->
            if (continuation.isActive) {
                continuation.resume(Result.Success(artist))
            }
        }, { throwable ->
            if (continuation.isActive) {
                continuation.resume(Result.Failure(throwable))
            }
        })
        continuation.invokeOnCancellation { call.cancel() }
    }

suspend fun CatalogSource.loadArtistWithTracks(contentId: ContentId.ArtistId) =
    suspendCancellableCoroutine<Result<Artist>> { continuation ->
        val call = getArtistWithTracks(contentId, { artist ->
            if (continuation.isActive) {
                continuation.resume(Result.Success(artist))
            }
        }, { throwable ->
            if (continuation.isActive) {
                continuation.resume(Result.Failure(throwable))
            }
        })
        continuation.invokeOnCancellation { call.cancel() }
    }

suspend fun CatalogSource.loadTracks(
    id: ContentId.TracksId,
    from: String,
    ids: List<String>? = null,
) = suspendCancellableCoroutine<Result<List<Track>>> { continuation ->
    val tracksIds = id.tracksIds
    // An empty id list fails at once with ParseException and sends no request.
    if (tracksIds.isEmpty()) {
        continuation.resume(
            Result.Failure(
                ParseException("no track ids found")
            )
        )
        // Returns before a cancellation handler is registered, because there is no call to cancel.
        return@suspendCancellableCoroutine
    }

    val call = getTracks(id, from, { tracks ->
        if (continuation.isActive) {
            continuation.resume(Result.Success(tracks))
        }
    }, { e ->
        if (continuation.isActive) {
            continuation.resume(Result.Failure(e))
        }
    }, ids)
    continuation.invokeOnCancellation { call.cancel() }
}
