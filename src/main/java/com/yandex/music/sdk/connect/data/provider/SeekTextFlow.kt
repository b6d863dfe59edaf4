/*
 * Maps each upstream progress event to the constant text "seek". The upstream is collected through
 * a new SeekTextCollector on every collect call.
 */
package com.yandex.music.sdk.connect.data.provider

import com.yandex.music.sdk.playerfacade.PlayerEvent.ProgressEvent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class SeekTextFlow(
    private val upstream: Flow<ProgressEvent>,
) : Flow<String> {
    override suspend fun collect(collector: FlowCollector<String>) {
        val activeEvents = SeekTextCollector(collector)
        upstream.collect(activeEvents)
    }
}
