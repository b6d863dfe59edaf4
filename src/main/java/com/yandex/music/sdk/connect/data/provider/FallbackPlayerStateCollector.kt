/*
 * Looks up a radio fallback player state for each incoming trigger text, then passes the trigger
 * and that state on as a pair.
 */
package com.yandex.music.sdk.connect.data.provider

import com.yandex.media.cyvitec.service.PlayerState
import com.yandex.music.sdk.connect.model.ConnectContentId
import com.yandex.music.sdk.queues.FallbackContentLauncher
import app.connect.ConnectCombinedState
import kotlinx.coroutines.flow.FlowCollector

internal class FallbackPlayerStateCollector(
    private val downstream: FlowCollector<Pair<String, PlayerState>>,
    private val sourceState: ConnectCombinedState,
    private val provider: ConnectPlayerStateProvider,
) : FlowCollector<String> {
    override suspend fun emit(value: String) {
        // Radio content keeps its own station, anything else uses the fallback station
        val stationKey = sourceState.queueState.contentId
            .takeIf { it.type == ConnectContentId.Type.RADIO }
            ?.id
            ?: FallbackContentLauncher.DEFAULT_STATION.run { "${stationType}:${tag}" }
        val state = provider.radioRemoteFallbackOf(stationKey)
            ?.let { value to it }
            ?: return
        downstream.emit(state)
    }
}
