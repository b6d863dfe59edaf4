/*
 * A cold flow of progress events only: each collect routes the upstream player events through a
 * ProgressEventCollector that wraps the caller.
 */
package com.yandex.music.sdk.connect.data.provider

import com.yandex.music.sdk.playerfacade.PlayerEvent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class ProgressEventFlow(private val upstream: Flow<PlayerEvent>) : Flow<PlayerEvent.ProgressEvent> {
    override suspend fun collect(collector: FlowCollector<PlayerEvent.ProgressEvent>) {
        upstream.collect(ProgressEventCollector(collector))
    }
}
