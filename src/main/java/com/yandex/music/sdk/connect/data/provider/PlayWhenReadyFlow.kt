/*
 * A cold flow of play-when-ready flags: each collect wraps the caller in a PlayWhenReadyCollector
 * and drains the upstream player events through it.
 */
package com.yandex.music.sdk.connect.data.provider

import com.yandex.music.sdk.playerfacade.PlayerEvent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class PlayWhenReadyFlow(private val upstream: Flow<PlayerEvent>) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect(PlayWhenReadyCollector(collector))
    }
}
