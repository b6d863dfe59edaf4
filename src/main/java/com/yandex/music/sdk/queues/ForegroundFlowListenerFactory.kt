/*
 * Wraps a reporter in a BooleanListenerAdapter; with initialEmit set, the reporter first gets the
 * hub's current connected value, so collectors start from present state.
 */
package com.yandex.music.sdk.queues

import playback.state.BooleanListenerAdapter
import playback.state.PlayerObserverHub

internal class ForegroundFlowListenerFactory(
    private val initialEmit: Boolean,
    private val hub: PlayerObserverHub
) : ((Boolean) -> Unit) -> BooleanListenerAdapter {

    override fun invoke(reporter: (Boolean) -> Unit): BooleanListenerAdapter {
        if (initialEmit) {
            reporter(hub.connected)
        }

        return BooleanListenerAdapter(reporter)
    }
}
