/*
 * Replaces every progress event with the fixed label "seek". The event's contents are ignored, and
 * no event is filtered out.
 */
package com.yandex.music.sdk.connect.data.provider

import com.yandex.music.sdk.playerfacade.PlayerEvent.ProgressEvent
import kotlinx.coroutines.flow.FlowCollector

internal class SeekTextCollector(
    private val collector: FlowCollector<String>,
) : FlowCollector<ProgressEvent> {
    override suspend fun emit(value: ProgressEvent) {
        collector.emit("seek")
    }
}
