/*
 * Cold flow of trigger texts: each collect subscribes to the playable events and emits one fixed
 * message per event received.
 */
package com.yandex.music.sdk.connect.data.provider

import com.yandex.music.sdk.playerfacade.PlayerEvent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class PlayableChangesFlow(
    private val upstream: Flow<PlayerEvent.PlayableEvent>
) : Flow<String> {
    override suspend fun collect(collector: FlowCollector<String>) {
        upstream.collect(PlayableChangeCollector(collector))
    }
}
