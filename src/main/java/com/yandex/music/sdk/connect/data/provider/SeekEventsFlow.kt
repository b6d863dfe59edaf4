/*
 * A cold flow that narrows upstream progress events to those marked bySeek. Every collect wraps
 * the downstream collector in a new SeekEventsCollector.
 */
package com.yandex.music.sdk.connect.data.provider

import com.yandex.music.sdk.playerfacade.PlayerEvent.ProgressEvent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class SeekEventsFlow(
    private val upstream: Flow<ProgressEvent>,
) : Flow<ProgressEvent> {
    override suspend fun collect(collector: FlowCollector<ProgressEvent>) {
        val activeEvents = SeekEventsCollector(collector)
        upstream.collect(activeEvents)
    }
}
