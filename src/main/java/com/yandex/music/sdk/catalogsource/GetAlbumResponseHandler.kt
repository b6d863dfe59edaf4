/*
 * Turns an album-with-tracks response into an album model; a response without an album is logged
 * and reported to onError instead of being thrown out of invoke.
 */
package com.yandex.music.sdk.catalogsource

import com.yandex.music.sdk.catalogsource.converters.toAlbum
import com.yandex.music.shared.jsonparsing.ParseException
import app.content3.Album2
import app.json3.logError
import responses.AlbumWithTracks

internal class GetAlbumResponseHandler(
    private val from: String,
    private val onSuccess: (Album2) -> Unit,
    private val onError: (Throwable) -> Unit,
) : (AlbumWithTracks) -> Unit {
    override fun invoke(response: AlbumWithTracks) {
        try {
            val album = response.album?.toAlbum(from)
                ?: throw ParseException("No album at get album response").also(::logError)

            onSuccess(album)
        } catch (exception: ParseException) {
            onError(exception)
        }
    }
}
