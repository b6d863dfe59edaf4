/*
 * Turns the outcome of a tracks request into either a track list or a single error; when there is
 * any error, it wins over the responses.
 */
package com.yandex.music.sdk.catalogsource

import com.yandex.music.shared.jsonparsing.ParseException
import app.json3.logError
import app.json3.mapIndexedSkipErrors
import playback2.MusicTrack
import responses.Tracks

internal class TracksResponseHandler(
    private val onError: (Throwable) -> Unit,
    private val onSuccess: (List<MusicTrack>) -> Unit,
    private val trackFromIds: List<String>?,
    private val from: String,
) : (List<Tracks>, List<Throwable>) -> Unit {
    override fun invoke(responses: List<Tracks>, errors: List<Throwable>) {
        if (errors.isNotEmpty()) {
            // Only the first error is reported, and later ones are ignored.
            onError(errors.first())
        } else {
            try {
                // One response without a track list fails the whole batch, even when the other
                // responses have tracks.
                val tracksDto = responses
                    .map { it.tracks }
                    .flatMap {
                        it ?: throw ParseException("No tracks at get tracks response").also(::logError)
                    }

                // The indexed mapper is used so that each track's position in the flattened list
                // picks its from value.
                val tracks = tracksDto.mapIndexedSkipErrors(
                    transform = TrackFromMapper(trackFromIds, from)
                )

                onSuccess(tracks)
            } catch (exception: ParseException) {
                onError(exception)
            }
        }
    }
}
