/*
 * Turns hub flag callbacks into a channel producer: each value the provided listener reports is
 * handed to trySend while that listener stays registered.
 */
package com.yandex.music.sdk.queues

import app.playback.control.FlagListener
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import playback.state.PlayerObserverHub

internal class EmittingListenerFlowBlock(
    private val listenerProvider: ((Any) -> Unit) -> FlagListener,
    private val hub: PlayerObserverHub
) : suspend (ProducerScope<Any>) -> Unit {

    override suspend fun invoke(scope: ProducerScope<Any>) {
        val flagsListener = listenerProvider { scope.trySend(it) }
        hub.addListener(flagsListener)
        // The listener stays in the hub until the channel closes or is cancelled.
        scope.awaitClose {
            hub.removeListener(flagsListener)
        }
    }
}
