package tracks

import ru.yandex.video.player.tracks.TrackType

/**
 * A data source factory that is told which kind of track its sources load.
 */
interface TrackTypeAware {
    fun setTrackType(trackType: TrackType)
}
