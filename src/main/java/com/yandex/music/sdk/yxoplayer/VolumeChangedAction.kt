/*
 * Wraps a volume value as a callable that reports it to one PlayerListener.
 */
package com.yandex.music.sdk.yxoplayer

import player.events.PlayerListener

internal class VolumeChangedAction(private val adjusted: Float) : (PlayerListener) -> Unit {

    override fun invoke(listener: PlayerListener) {
        listener.onVolumeChanged(adjusted)
    }
}
