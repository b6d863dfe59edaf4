/*
 * Adapts track DTOs into playable tracks, stamping each with the same fixed from value.
 */
package com.yandex.music.sdk.catalogsource

import dto.TrackDto
import playback2.MusicTrack
import track.toTrack

internal class ArtistTrackConverter(
    private val from: String,
) : (TrackDto) -> MusicTrack {
    override fun invoke(it: TrackDto): MusicTrack = it.toTrack(from)
}
