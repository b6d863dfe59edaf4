package com.yandex.music.sdk.playback.conductor

import com.yandex.music.sdk.connect.domain.passive.ConnectPlayback
import com.yandex.music.sdk.playback.Playback
import com.yandex.music.sdk.radio.Radio
import playback.control3.PlaybackVisitor
import playback2.BaseTrack

/**
 * Whether a playback may go on once explicit content is forbidden: false when its current track is
 * explicit and the policy forbids it. A connect playback runs on another device and always may.
 */
internal class ExplicitPlaybackVisitor(private val policy: TrackAccessPolicy) : PlaybackVisitor<Boolean> {
    override fun visitRadio(playback: Radio) = isAllowed(playback.queue?.currentTrack)

    override fun visitConnect(playback: ConnectPlayback) = true

    override fun visitPlayback(playback: Playback) = isAllowed(playback.conductor.currentTrack)

    private fun isAllowed(track: BaseTrack?) = track == null || !policy.isUnavailableOffline(track)
}
