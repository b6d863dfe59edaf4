/*
 * Turns a PlayerFacade2 into a Flow of PlayerEvent. While the flow is collected, a listener is
 * registered that forwards events; unregistering happens when collection ends. Optionally a
 * snapshot of the current state is emitted first.
 */
package com.yandex.music.sdk.playerfacade

import app.div.MusicUtils.getTrackDurationMs
import app.position.PlayerPosition
import com.yandex.music.shared.utils.coroutines.mainDispatcher
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.flowOn

fun PlayerFacade2.playerStateFlow(initialEmit: Boolean): Flow<PlayerEvent> {
    return provideEmittingListenerFlow<PlayerEvent> { reporter ->
        if (initialEmit) {
            getPlayable()?.let { reporter(PlayerEvent.PlayableEvent(it, false)) }

            reporter(
                PlayerEvent.StateEvent(
                    getState2(),
                    isPlaying()
                )
            )

            // Progress is emitted only when a track duration is known.
            getTrackDurationMs(this)?.let { duration ->
                reporter(
                    PlayerEvent.ProgressEvent(
                        PlayerPosition.fromRatio(getProgress(), duration, getDuration()),
                        false
                    )
                )
            }

            reporter(PlayerEvent.VolumeEvent(getVolume()))

            reporter(PlayerEvent.ActionsEvent(getActions()))

            // An unprepared player also gets an EmptyEvent, so collectors learn that nothing is
            // loaded.
            if (!isPrepared()) {
                reporter(PlayerEvent.EmptyEvent.INSTANCE)
            }
        }

        EventForwarder({ it: PlayerEvent -> reporter(it) }, this)
    }
}

/**
 * Registers the listener created by [listenerProvider] while the flow is collected
 * and unregisters it when the collection ends.
 */
private fun <T> PlayerFacade2.provideEmittingListenerFlow(
    listenerProvider: ((T) -> Unit) -> PlayerListener
): Flow<T> {
    return callbackFlow {
        // trySend does not suspend; if the channel buffer is full the event is dropped rather than
        // blocking the caller.
        val listener = listenerProvider { trySend(it) }
        addListener(listener)
        // Keeps the flow open until the collector cancels, then removes the same listener
        // instance.
        awaitClose { removeListener(listener) }
    }.flowOn(mainDispatcher)
}
