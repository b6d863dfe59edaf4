/*
 * Prepares a queue playback for starting by reselecting its current or playing track, while radio
 * and connect playbacks are left untouched.
 */
package com.yandex.music.sdk.facade

import com.yandex.music.sdk.connect.domain.passive.ConnectPlayback
import com.yandex.music.sdk.playback.Playback
import com.yandex.music.sdk.radio.Radio
import playback.control3.PlaybackErrorListener
import playback.control3.PlaybackVisitor

internal class StartPlaybackVisitor : PlaybackVisitor<Unit> {
    override fun visitPlayback(playback: Playback) {
        // currentTrack is preferred, playingTrack is used only when currentTrack is null, and when
        // both are null nothing is selected.
        val track = playback.conductor.let { it.currentTrack ?: it.playingTrack }
        if (track != null) {
            playback.selectTrack(track.id, false, PlaybackErrorListener())
        }
    }

    override fun visitRadio(playback: Radio) {
    }

    override fun visitConnect(playback: ConnectPlayback) {
    }
}
