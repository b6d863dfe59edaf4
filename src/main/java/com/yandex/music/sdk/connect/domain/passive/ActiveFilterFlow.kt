/*
 * Wraps an upstream flow of playback states so that each collection subscribes upstream through a
 * fresh ActiveFilterCollector and emits only active or passive pairs.
 */
package com.yandex.music.sdk.connect.domain.passive

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import app.connect.sync.PlaybackStateMapper
import app.connect.ConnectCombinedState

// passive/active info wrapper.
internal class ActiveFilterFlow(private val upstream: Flow<PlaybackStateMapper.PlaybackState2>) : Flow<Pair<Boolean, ConnectCombinedState>> {
    /**
     * Nothing runs until collect is called, and each call collects the upstream anew.
     */
    override suspend fun collect(collector: FlowCollector<Pair<Boolean, ConnectCombinedState>>) {
        upstream.collect(ActiveFilterCollector(collector))
    }
}
