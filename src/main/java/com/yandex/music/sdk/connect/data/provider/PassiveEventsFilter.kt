/*
 * Wraps a stream of playing-status emissions so that each collection passes every value through a
 * PassiveEventsFilterCollector before it reaches the caller's collector.
 */
package com.yandex.music.sdk.connect.data.provider

import app.connect.ConnectCombinedState
import app.connect.sync.Emission
import com.yandex.media.cyvitec.service.PlayingStatus
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class PassiveEventsFilter(
    private val upstream: Flow<Emission<PlayingStatus>>,
    private val provider: ConnectPlayingStatusProvider,
    private val params: ConnectCombinedState,
) : Flow<Emission<PlayingStatus>> {

    override suspend fun collect(collector: FlowCollector<Emission<PlayingStatus>>) {
        // Each collect call builds its own filter collector around that call's downstream, so
        // separate collections never share a collector.
        upstream.collect(
            PassiveEventsFilterCollector(
                downstream = collector,
                provider = provider,
                params = params
            )
        )
    }

}
