/*
 * Cold flow that turns trigger texts into (trigger, fallback player state) pairs. Each collect
 * subscribes to the upstream and wraps the caller's collector in a FallbackPlayerStateCollector
 * that shares this combined state and provider.
 */
package com.yandex.music.sdk.connect.data.provider

import com.yandex.media.cyvitec.service.PlayerState
import app.connect.ConnectCombinedState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class FallbackPlayerStateFlow(
    private val upstream: Flow<String>,
    private val sourceState: ConnectCombinedState,
    private val provider: ConnectPlayerStateProvider,
) : Flow<Pair<String, PlayerState>> {
    override suspend fun collect(collector: FlowCollector<Pair<String, PlayerState>>) {
        upstream.collect(
            FallbackPlayerStateCollector(
                downstream = collector,
                sourceState = sourceState,
                provider = provider,
            )
        )
    }
}
