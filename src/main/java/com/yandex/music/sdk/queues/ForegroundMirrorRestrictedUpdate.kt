/*
 * Applies a fixed enabled value to any ToggleListener through onEnabledChanged.
 */
package com.yandex.music.sdk.queues

import app.playback.control.ToggleListener

internal class ForegroundMirrorRestrictedUpdate(
    private val value: Boolean
) : (ToggleListener) -> Unit {

    override fun invoke(listener: ToggleListener) {
        listener.onEnabledChanged(value)
    }
}
