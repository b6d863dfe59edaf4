package com.yandex.music.sdk.queues

import app.playback.control.FlagListener
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import playback.state.PlayerObserverHub

/**
 * The hub's foreground flag as a flow: with [initialEmit] the current value comes first, then each
 * change the hub reports while the flow is collected.
 */
internal fun PlayerObserverHub.foregroundFlow(initialEmit: Boolean): Flow<Boolean> = callbackFlow {
    if (initialEmit) {
        trySend(connected)
    }
    val listener = FlagListener { trySend(it) }
    addListener(listener)
    awaitClose { removeListener(listener) }
}
