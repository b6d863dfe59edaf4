/*
 * Forwards only progress events whose bySeek flag is set and drops all others. Accepted events
 * pass downstream unchanged.
 */
package com.yandex.music.sdk.connect.data.provider

import com.yandex.music.sdk.playerfacade.PlayerEvent.ProgressEvent
import kotlinx.coroutines.flow.FlowCollector

internal class SeekEventsCollector(
    private val collector: FlowCollector<ProgressEvent>,
) : FlowCollector<ProgressEvent> {
    override suspend fun emit(value: ProgressEvent) {
        if (value.bySeek) {
            collector.emit(value)
        }
    }
}
