/*
 * Cold flow that maps fallback (trigger, player state) pairs to passive emissions. Each collect
 * starts the upstream again and routes its pairs through a FallbackEventsCollector bound to the
 * caller's collector.
 */
package com.yandex.music.sdk.connect.data.provider

import com.yandex.media.cyvitec.service.PlayerState
import app.connect.ConnectCombinedState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import app.connect.sync.Emission

class FallbackEventsFlow(
    private val fallbackEvents: Flow<Pair<String, PlayerState>>,
    private val sourceState: ConnectCombinedState,
) : Flow<Emission<PlayerState>> {
    override suspend fun collect(collector: FlowCollector<Emission<PlayerState>>) {
        fallbackEvents.collect(
            FallbackEventsCollector(
                downstream = collector,
                sourceState = sourceState,
            )
        )
    }
}
