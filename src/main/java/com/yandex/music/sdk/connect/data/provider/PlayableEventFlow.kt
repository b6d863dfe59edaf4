/*
 * Narrows a player event flow to playable events through a Flow wrapper that subscribes to
 * upstream each time it is collected.
 */
package com.yandex.music.sdk.connect.data.provider

import com.yandex.music.sdk.playerfacade.PlayerEvent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.collect

/** Filters incoming [upstream] to have only [PlayerEvent.PlayableEvent]. */
private class PlayableEventFlow(
    private val upstream: Flow<PlayerEvent>,
) : Flow<PlayerEvent.PlayableEvent> {
    override suspend fun collect(collector: FlowCollector<PlayerEvent.PlayableEvent>) {
        upstream.collect {
            // Other events are dropped; emit suspends upstream collection until the downstream
            // collector accepts each event.
            if (it is PlayerEvent.PlayableEvent) {
                collector.emit(it)
            }
        }
    }
}

/**
 * Nothing runs until the returned flow is collected.
 */
internal fun Flow<PlayerEvent>.playableEventsOf(): Flow<PlayerEvent.PlayableEvent> = PlayableEventFlow(this)
