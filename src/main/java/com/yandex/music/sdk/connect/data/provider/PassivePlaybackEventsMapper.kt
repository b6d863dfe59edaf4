/*
 * Adapts a stream of passive playback actions into a stream of playing-status emissions. It
 * delegates each collection to a PassivePlaybackEventsMapperCollector built with the same provider
 * and combined state.
 */
package com.yandex.music.sdk.connect.data.provider

import app.connect.ConnectCombinedState
import app.connect.sync.Emission
import com.yandex.media.cyvitec.service.PlayingStatus
import com.yandex.music.sdk.connect.domain.passive.ConnectPlayback
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class PassivePlaybackEventsMapper(
    private val upstream: Flow<ConnectPlayback.PlayerAction>,
    private val provider: ConnectPlayingStatusProvider,
    private val params: ConnectCombinedState
) : Flow<Emission<PlayingStatus>> {

    override suspend fun collect(collector: FlowCollector<Emission<PlayingStatus>>) {
        upstream.collect(
            PassivePlaybackEventsMapperCollector(collector, provider, params)
        )
    }

}
