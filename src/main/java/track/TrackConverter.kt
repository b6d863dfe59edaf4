package track

import dto.TrackDto
import playback2.MusicTrack
import track.converter.TrackConverterKt2

/**
 * Builds a MusicTrack tagged with the caller's from value; albumId and playlistUniqueId are left
 * out when not given.
 */
fun TrackDto.toTrack(from: String?, albumId: String? = null, playlistUniqueId: String? = null): MusicTrack =
    TrackConverterKt2.`toTrack$default`(this, from, albumId, playlistUniqueId, 0)
