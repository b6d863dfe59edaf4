/*
 * Wraps an upstream flow of event labels as a cold flow of Emission values. Each collect builds a
 * new ActiveEventsCollector around the downstream collector, sharing the provider and remote state
 * given at construction.
 */
package com.yandex.music.sdk.connect.data.provider

import app.connect.ConnectCombinedState
import app.connect.sync.Emission
import com.yandex.media.cyvitec.service.PlayingStatus
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class ActiveEventsFlow(
    private val upstream: Flow<String>,
    private val provider: ConnectPlayingStatusProvider,
    private val remoteState: ConnectCombinedState,
) : Flow<Emission<PlayingStatus>> {
    override suspend fun collect(collector: FlowCollector<Emission<PlayingStatus>>) {
        val activeEvents = ActiveEventsCollector(collector, provider, remoteState)
        upstream.collect(activeEvents)
    }
}
