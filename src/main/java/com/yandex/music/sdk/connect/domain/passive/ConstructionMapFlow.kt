/*
 * Adapts a flow of nullable combined states into playback states. Collecting it collects the
 * upstream through a ConstructionMapCollector bound to the given provider.
 */
package com.yandex.music.sdk.connect.domain.passive

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import app.connect.sync.PlaybackStateMapper
import playback.connect.ConnectPlaybackProvider
import app.connect.ConnectCombinedState

// Maps each combined state through the provider's mode selector.
internal class ConstructionMapFlow(
    private val upstream: Flow<ConnectCombinedState?>,
    private val mapper: ConnectPlaybackProvider
) : Flow<PlaybackStateMapper.PlaybackState2> {
    /**
     * The provider's modeSelector property is read again on every emission rather than once per
     * collection.
     */
    override suspend fun collect(collector: FlowCollector<PlaybackStateMapper.PlaybackState2>) {
        upstream.collect(ConstructionMapCollector(collector, mapper))
    }
}
