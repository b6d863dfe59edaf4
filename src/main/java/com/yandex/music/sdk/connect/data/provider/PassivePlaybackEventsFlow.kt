/*
 * Adapts a flow of passive PlayerAction values into player-state emissions. Each collect
 * subscribes upstream through a new PassivePlaybackEventsCollector, which drops actions that yield
 * no state, such as rewind, so downstream may receive fewer items than upstream sends.
 */
package com.yandex.music.sdk.connect.data.provider

import app.connect.ConnectCombinedState
import app.connect.sync.Emission
import com.yandex.media.cyvitec.service.PlayerState
import com.yandex.music.sdk.connect.domain.passive.ConnectPlayback.PlayerAction
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class PassivePlaybackEventsFlow(
    private val upstream: Flow<PlayerAction>,
    private val provider: ConnectPlayerStateProvider,
    private val state: ConnectCombinedState
) : Flow<Emission<PlayerState>> {
    override suspend fun collect(collector: FlowCollector<Emission<PlayerState>>) {
        upstream.collect(
            PassivePlaybackEventsCollector(collector, provider, state)
        )
    }
}
