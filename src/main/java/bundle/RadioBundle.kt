package bundle

import content.CompositeTrackId2
import station.StationId

/**
 * A radio the host asks the SDK to play: the station, whether to start at once, the track to
 * begin with, where the request comes from, and the dashboard and session it was opened from.
 */
class RadioBundle(
    @JvmField val station: StationId,
    @JvmField val interactive: Boolean?,
    @JvmField val track: CompositeTrackId2?,
    @JvmField val from: String,
    @JvmField val context: String?,
    @JvmField val extra: String?,
)
