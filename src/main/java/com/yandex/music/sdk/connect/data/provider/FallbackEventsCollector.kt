/*
 * Turns each (trigger, player state) pair into a passive-mode emission that carries the fixed
 * combined state, and forwards it downstream.
 */
package com.yandex.music.sdk.connect.data.provider

import com.yandex.media.cyvitec.service.PlayerState
import com.yandex.music.sdk.connect.domain.ConnectRemoteClient
import app.connect.ConnectCombinedState
import kotlinx.coroutines.flow.FlowCollector
import app.connect.sync.Emission

class FallbackEventsCollector(
    private val downstream: FlowCollector<Emission<PlayerState>>,
    private val sourceState: ConnectCombinedState,
) : FlowCollector<Pair<String, PlayerState>> {
    /**
     * The pair is unpacked in reverse: the second element is the player state and the first is the
     * trigger text.
     */
    override suspend fun emit(value: Pair<String, PlayerState>) {
        downstream.emit(
            Emission(
                value.second,
                value.first,
                sourceState,
                ConnectRemoteClient.Mode.PASSIVE,
            )
        )
    }
}
