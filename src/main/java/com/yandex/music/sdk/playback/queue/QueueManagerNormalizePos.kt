/*
 * Predicate matching any track equal to the given current track, judged by BaseTrack equality.
 */
package com.yandex.music.sdk.playback.queue

import playback2.BaseTrack

internal class QueueManagerNormalizePos(
    val currentTrack: BaseTrack
) : (BaseTrack) -> Boolean {
    override fun invoke(track: BaseTrack): Boolean = track == currentTrack
}
