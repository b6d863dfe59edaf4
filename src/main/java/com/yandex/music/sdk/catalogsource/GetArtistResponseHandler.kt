/*
 * Turns an artist info response into an artist model; a response without an artist is logged and
 * sent to onError.
 */
package com.yandex.music.sdk.catalogsource

import com.yandex.music.sdk.catalogsource.converters.toArtist
import com.yandex.music.shared.jsonparsing.ParseException
import app.content3.Artist2
import app.json3.logError
import responses.ArtistBriefInfo

internal class GetArtistResponseHandler(
    private val onSuccess: (Artist2) -> Unit,
    private val onError: (Throwable) -> Unit,
) : (ArtistBriefInfo) -> Unit {
    override fun invoke(response: ArtistBriefInfo) {
        // Only ParseException is routed to onError, including one thrown by toArtist; any other
        // exception leaves invoke.
        try {
            val artist = response.artist?.toArtist()
                ?: throw ParseException("No artist at get artist response").also(::logError)

            onSuccess(artist)
        } catch (exception: ParseException) {
            onError(exception)
        }
    }
}
