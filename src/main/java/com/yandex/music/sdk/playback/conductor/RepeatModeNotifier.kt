package com.yandex.music.sdk.playback.conductor

/** Tells one conductor listener the new repeat mode. */
internal class RepeatModeNotifier(
    private val repeatMode: RepeatMode
) : (PlaybackConductorListener) -> Unit {
    override fun invoke(listener: PlaybackConductorListener) {
        listener.setRepeatMode(repeatMode)
    }
}
