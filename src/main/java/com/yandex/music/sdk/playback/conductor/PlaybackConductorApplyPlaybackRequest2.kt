package com.yandex.music.sdk.playback.conductor

/**
 * Tells one listener that shuffle is off.
 */
private object PlaybackConductorApplyPlaybackRequest2 : (ActionsListener) -> Unit {
    override fun invoke(it: ActionsListener) = it.setShuffle(false)
}
