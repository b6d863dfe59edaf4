/*
 * Listener action that tells a PlaybackConductorListener to turn shuffle off.
 */
package com.yandex.music.sdk.playback.conductor

private object PlaybackConductorApplyPlaybackRequest2 : (PlaybackConductorListener) -> Unit {
    override fun invoke(it: PlaybackConductorListener) = it.setShuffle(false)
}
