/*
 * Wraps a PlaybackQueue so its getTrack can be passed as a function from index to a nullable
 * Track.
 */
package com.yandex.music.sdk.helper.utils

import com.yandex.music.sdk.api.media.data.Track
import com.yandex.music.sdk.api.playercontrol.playback.PlaybackQueue

internal class GetTrackFunction(private val receiver: PlaybackQueue) : Function1<Int, Track?> {

    override fun invoke(index: Int): Track? {
        return receiver.getTrack(index)
    }
}
