/*
 * Applies a fixed flag value to any FlagListener through onFlagChanged.
 */
package com.yandex.music.sdk.queues

import app.playback.control.FlagListener

internal class ForegroundMirrorForegroundUpdate(
    private val value: Boolean
) : (FlagListener) -> Unit {

    override fun invoke(listener: FlagListener) {
        listener.onFlagChanged(value)
    }
}
