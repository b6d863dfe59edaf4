package com.yandex.music.sdk.playback.conductor

import playback2.BaseTrack

/** Matches the queue's track with the given id (getId: a MusicTrack's internalId, which the host's track carries). */
internal class SetCurrentTrackPosition(
    private val id: Int
) : (BaseTrack) -> Boolean {
    override fun invoke(track: BaseTrack): Boolean = track.getId() == id
}
