/*
 * Wraps a PlaybackQueue so its getTrackAt can be passed as a function from index to a non-null
 * Track.
 */
package com.yandex.music.sdk.helper.utils

import com.yandex.music.sdk.api.media.data.Track
import com.yandex.music.sdk.api.playercontrol.playback.PlaybackQueue

internal class GetTrackAtFunction(private val receiver: PlaybackQueue) : Function1<Int, Track> {

    override fun invoke(index: Int): Track {
        return receiver.getTrackAt(index)
    }
}
