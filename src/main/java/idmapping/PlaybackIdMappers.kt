package idmapping

import app.mapping.ContentIdMapper
import app.playback2.PlaybackId2
import com.yandex.music.sdk.playback.PlaybackId
import station.StationId

/**
 * The public id of what a playback plays: a queue by its content id, a radio by its station.
 */
fun PlaybackId.toPlaybackSource(): PlaybackId2 = when (this) {
    is PlaybackId.PlaybackQueueId -> PlaybackId2.PlaybackQueueId(ContentIdMapper.toContentId(contentId))
    is PlaybackId.PlaybackRadioId -> PlaybackId2.PlaybackRadioId(StationId(radioStationId.stationType, radioStationId.tag))
}
