/*
 * Converts each track with the from value at its index in trackFromIds; if the list is null or too
 * short, the shared from is used.
 */
package com.yandex.music.sdk.catalogsource

import dto.TrackDto
import playback2.MusicTrack
import track.toTrack

internal class TrackFromMapper(
    private val trackFromIds: List<String>?,
    private val from: String,
) : (Int, TrackDto) -> MusicTrack {
    override fun invoke(index: Int, dto: TrackDto): MusicTrack {
        val trackFrom = trackFromIds?.getOrNull(index) ?: from
        return dto.toTrack(trackFrom)
    }
}
