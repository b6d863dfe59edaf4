/*
 * Wraps the catalog's callback-based request for an artist's brief info in a suspend function,
 * resuming the coroutine with the result or the error.
 */
package com.yandex.music.sdk.contentcontrol

import app.content3.Artist2
import com.yandex.music.sdk.catalogsource.getArtistCallback
import com.yandex.music.sdk.catalogsource.loadArtistCancel
import com.yandex.music.sdk.catalogsource.loadArtistOnError
import com.yandex.music.sdk.catalogsource.loadArtistOnSuccess
import com.yandex.music.sdk.mediadata.content.ContentId
import com.yandex.music.sdk.network.enqueue
import kotlinx.coroutines.suspendCancellableCoroutine

// Requests the artist from the catalog API; the call is cancelled together with the coroutine.
internal suspend fun ContentControl.fetchArtistFromCatalog(
    artistId: ContentId.ArtistId
): Artist2 = suspendCancellableCoroutine {
    // Both handlers are built from the continuation, unlike the album fetch, which also passes
    // fromId.
    val onSuccess = loadArtistOnSuccess(it)
    val onError = loadArtistOnError(it)

    val call = catalogSource
        .catalogApi
        .getArtistBriefInfo(artistId.artistId)

    val callback = getArtistCallback(onSuccess, onError)

    // onError is given to enqueue as well as to the callback.
    call.enqueue(callback, onError)

    // The handler is registered after enqueue, so it can reach the call that was sent.
    it.invokeOnCancellation(loadArtistCancel(call))
}
