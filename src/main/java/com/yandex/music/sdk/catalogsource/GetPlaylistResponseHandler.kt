/*
 * Turns a playlist response into a playlist model stamped with from; a missing playlist is logged
 * and sent to onError.
 */
package com.yandex.music.sdk.catalogsource

import com.yandex.music.sdk.catalogsource.converters.toPlaylist
import com.yandex.music.shared.jsonparsing.ParseException
import app.content3.Playlist2
import app.json3.logError
import responses.CollectionWrapper

internal class GetPlaylistResponseHandler(
    private val from: String,
    private val onSuccess: (Playlist2) -> Unit,
    private val onError: (Throwable) -> Unit,
) : (CollectionWrapper) -> Unit {
    override fun invoke(response: CollectionWrapper) {
        // Because only ParseException is caught, parse failures from toPlaylist also reach
        // onError, which in CatalogSource.getPlaylist is the logging wrapper.
        try {
            val playlist = response.playlist?.toPlaylist(from)
                ?: throw ParseException("No playlist at get playlist response").also(::logError)

            onSuccess(playlist)
        } catch (exception: ParseException) {
            onError(exception)
        }
    }
}
