/*
 * Sends a constant trigger text downstream for each playable event, whatever the event holds.
 */
package com.yandex.music.sdk.connect.data.provider

import com.yandex.music.sdk.playerfacade.PlayerEvent
import kotlinx.coroutines.flow.FlowCollector

class PlayableChangeCollector(
    private val downstream: FlowCollector<String>
) : FlowCollector<PlayerEvent.PlayableEvent> {
    override suspend fun emit(value: PlayerEvent.PlayableEvent) {
        downstream.emit("playable changed")
    }
}
