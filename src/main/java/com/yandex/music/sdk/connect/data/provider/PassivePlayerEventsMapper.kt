/*
 * Adapts a stream of passive player commands into a stream of playing-status emissions. It hands
 * each collection to a PassivePlayerEventsMapperCollector that shares the provider and combined
 * state.
 */
package com.yandex.music.sdk.connect.data.provider

import app.connect.ConnectCombinedState
import app.connect.sync.Emission
import com.yandex.media.cyvitec.service.PlayingStatus
import com.yandex.music.sdk.connect.domain.passive.ConnectPlayerFacade
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class PassivePlayerEventsMapper(
    private val upstream: Flow<ConnectPlayerFacade.Command>,
    private val provider: ConnectPlayingStatusProvider,
    private val params: ConnectCombinedState
) : Flow<Emission<PlayingStatus>> {

    override suspend fun collect(collector: FlowCollector<Emission<PlayingStatus>>) {
        upstream.collect(
            PassivePlayerEventsMapperCollector(collector, provider, params)
        )
    }

}
