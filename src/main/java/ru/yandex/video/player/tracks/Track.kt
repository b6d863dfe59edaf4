package ru.yandex.video.player.tracks

/**
 * A track of the playing content and the choices the viewer has for it.
 */
interface Track {

    val availableTrackVariants: List<TrackVariant>

    val selectedTrackVariant: TrackVariant?

    val selectedTrackFormat: TrackFormat?

    fun selectTrack(trackVariant: TrackVariant)
}
