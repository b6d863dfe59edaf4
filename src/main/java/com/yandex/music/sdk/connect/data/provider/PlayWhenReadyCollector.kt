/*
 * Turns player events into play-when-ready flags for a downstream collector, which the matching
 * flow wrapper uses.
 */
package com.yandex.music.sdk.connect.data.provider

import com.yandex.music.sdk.playerfacade.PlayerEvent
import kotlinx.coroutines.flow.FlowCollector

internal class PlayWhenReadyCollector<T>(
    private val downstream: FlowCollector<Boolean>,
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // Events that are not state events become null here and are dropped.
        val event = value as? PlayerEvent.StateEvent
        val playWhenReady = event?.playWhenReady
        if (playWhenReady != null) downstream.emit(playWhenReady)
    }
}
