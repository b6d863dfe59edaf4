/*
 * Completion callback that reports a successful apply by passing true to onApplied.
 */
package com.yandex.music.sdk.playback.conductor

private class PlaybackConductorApplyPlaybackRequest3(private val onApplied: (success: Boolean) -> Unit) : () -> Unit {
    override fun invoke() = onApplied(true)
}
