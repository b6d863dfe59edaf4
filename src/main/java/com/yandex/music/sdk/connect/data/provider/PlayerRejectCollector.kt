/*
 * Maps player events to rejection causes, emitting a message only for EmptyEvent; every other
 * listed event yields nothing.
 */
package com.yandex.music.sdk.connect.data.provider

import com.yandex.music.sdk.playerfacade.PlayerEvent
import kotlinx.coroutines.flow.FlowCollector

internal class PlayerRejectCollector<T>(
    private val downstream: FlowCollector<String>,
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // A value that is not a PlayerEvent makes this cast throw, and the when has no else
        // branch, so adding a PlayerEvent subtype forces a choice here.
        val cause = when (value as PlayerEvent) {
            is PlayerEvent.EmptyEvent -> "player has nothing to play"

            is PlayerEvent.ActionsEvent,
            is PlayerEvent.ErrorEvent,
            is PlayerEvent.ProgressEvent,
            is PlayerEvent.PlayableEvent,
            is PlayerEvent.StateEvent,
            is PlayerEvent.VolumeEvent,
            -> null
        }

        if (cause != null) downstream.emit(cause)
    }
}
