/*
 * Wraps the catalog's callback-based request for an album with its tracks in a suspend function,
 * so the caller suspends until the request ends.
 */
package com.yandex.music.sdk.contentcontrol

import app.content3.Album2
import com.yandex.music.sdk.catalogsource.getAlbumCallback
import com.yandex.music.sdk.catalogsource.loadAlbumCancel
import com.yandex.music.sdk.catalogsource.loadAlbumOnError
import com.yandex.music.sdk.catalogsource.loadAlbumOnSuccess
import com.yandex.music.sdk.mediadata.content.ContentAnalyticsOptions
import com.yandex.music.sdk.mediadata.content.ContentId
import com.yandex.music.sdk.network.enqueue
import kotlinx.coroutines.suspendCancellableCoroutine

// Requests the album from the catalog API; the call is cancelled together with the coroutine.
internal suspend fun ContentControl.fetchAlbumFromCatalog(
    albumId: ContentId.AlbumId,
    options: ContentAnalyticsOptions
): Album2 = suspendCancellableCoroutine {
    // Both handlers are built from the continuation that the request hands its result to.
    val onSuccess = loadAlbumOnSuccess(it)
    val onError = loadAlbumOnError(it)

    val call = catalogSource
        .catalogApi
        .getAlbumWithTracks(albumId.albumId)

    // The callback gets options.fromId as well as the two handlers.
    val callback = getAlbumCallback(options.fromId, onSuccess, onError)

    // onError is passed to enqueue as well as inside the callback.
    call.enqueue(callback, onError)

    // The handler is registered after enqueue, so it can reach the call that was sent.
    it.invokeOnCancellation(loadAlbumCancel(call))
}
