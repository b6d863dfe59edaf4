package ru.yandex.video.player.tracks

/**
 * Stand-in for the player library's track naming contract (the library is not in the tree): the
 * titles that the viewer sees for the variants of a track.
 */
interface PlayerTrackNameProvider {
    fun getAdaptiveTrackName(): String
    fun getDisabledTrackName(): String
    fun getTrackName(format: TrackFormat): String
}
