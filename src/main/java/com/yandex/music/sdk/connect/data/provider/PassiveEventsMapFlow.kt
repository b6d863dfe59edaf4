/*
 * Wraps an upstream flow of player-state emissions so that each collect routes every item through
 * a new PassiveEventsMapCollector, which may pause an illegal playing state before it reaches the
 * downstream collector.
 */
package com.yandex.music.sdk.connect.data.provider

import app.connect.ConnectCombinedState
import app.connect.sync.Emission
import com.yandex.media.cyvitec.service.PlayerState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class PassiveEventsMapFlow(
    private val upstream: Flow<Emission<PlayerState>>,
    private val provider: ConnectPlayerStateProvider,
    private val state: ConnectCombinedState
) : Flow<Emission<PlayerState>> {
    override suspend fun collect(collector: FlowCollector<Emission<PlayerState>>) {
        upstream.collect(
            PassiveEventsMapCollector(collector, provider, state)
        )
    }
}
