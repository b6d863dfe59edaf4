/*
 * A cold flow of player rejection causes: each collect drains the upstream player events through a
 * PlayerRejectCollector that wraps the caller.
 */
package com.yandex.music.sdk.connect.data.provider

import com.yandex.music.sdk.playerfacade.PlayerEvent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class PlayerRejectFlow(private val upstream: Flow<PlayerEvent>) : Flow<String> {
    override suspend fun collect(collector: FlowCollector<String>) {
        upstream.collect(PlayerRejectCollector(collector))
    }
}
