/*
 * Builds the callbacks for suspending album and artist loads. The success and error lambdas resume
 * the continuation only while it is active, so a result arriving after cancellation or after an
 * earlier resume is dropped instead of failing. The cancel lambdas ignore the cause they get and
 * cancel the Retrofit call.
 */
package com.yandex.music.sdk.catalogsource

import app.content3.Album2
import app.content3.Artist2
import kotlinx.coroutines.CancellableContinuation
import retrofit2.Call
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

// The pieces ContentControl's catalog fetches hand to an enqueued call: the response handler, the
// continuation's resume on success and on error, and the call's cancel.

internal fun getAlbumCallback(from: String, onSuccess: (Album2) -> Unit, onError: (Throwable) -> Unit) =
    GetAlbumResponseHandler(from, onSuccess, onError)

/**
 * isActive turns false once the continuation is resumed or cancelled; a second resume would throw
 * IllegalStateException.
 */
internal fun loadAlbumOnSuccess(continuation: CancellableContinuation<Album2>): (Album2) -> Unit = {
    if (continuation.isActive) continuation.resume(it)
}

internal fun loadAlbumOnError(continuation: CancellableContinuation<Album2>): (Throwable) -> Unit = {
    if (continuation.isActive) continuation.resumeWithException(it)
}

internal fun loadAlbumCancel(call: Call<*>): (Throwable?) -> Unit = { call.cancel() }

/**
 * Unlike the album handler, the artist handler takes no source string.
 */
internal fun getArtistCallback(onSuccess: (Artist2) -> Unit, onError: (Throwable) -> Unit) =
    GetArtistResponseHandler(onSuccess, onError)

internal fun loadArtistOnSuccess(continuation: CancellableContinuation<Artist2>): (Artist2) -> Unit = {
    if (continuation.isActive) continuation.resume(it)
}

internal fun loadArtistOnError(continuation: CancellableContinuation<Artist2>): (Throwable) -> Unit = {
    if (continuation.isActive) continuation.resumeWithException(it)
}

internal fun loadArtistCancel(call: Call<*>): (Throwable?) -> Unit = { call.cancel() }
