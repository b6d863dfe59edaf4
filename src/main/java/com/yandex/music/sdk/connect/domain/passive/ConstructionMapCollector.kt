/*
 * Maps each nullable combined state to a playback state through the provider's mode selector and
 * emits it, one output for each input.
 */
package com.yandex.music.sdk.connect.domain.passive

import kotlinx.coroutines.flow.FlowCollector
import app.connect.sync.PlaybackStateMapper
import playback.connect.ConnectPlaybackProvider
import app.connect.ConnectCombinedState

internal class ConstructionMapCollector(
    private val downstream: FlowCollector<PlaybackStateMapper.PlaybackState2>,
    private val mapper: ConnectPlaybackProvider
) : FlowCollector<ConnectCombinedState?> {
    override suspend fun emit(value: ConnectCombinedState?) {
        // A null value is handed to toState as is, and the mapping decides what it becomes.
        val mapped = mapper.modeSelector.toState(value)
        downstream.emit(mapped)
    }
}
