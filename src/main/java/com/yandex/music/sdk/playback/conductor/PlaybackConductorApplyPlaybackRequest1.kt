/*
 * Completion callback that reports a failed apply by passing false to onApplied.
 */
package com.yandex.music.sdk.playback.conductor

private class PlaybackConductorApplyPlaybackRequest1(private val onApplied: (success: Boolean) -> Unit) : () -> Unit {
    override fun invoke() = onApplied(false)
}
