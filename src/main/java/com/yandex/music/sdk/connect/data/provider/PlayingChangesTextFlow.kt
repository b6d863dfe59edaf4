/*
 * Maps upstream playing flags to text labels. The upstream is collected through a new
 * PlayingChangesTextCollector each time this flow is collected.
 */
package com.yandex.music.sdk.connect.data.provider

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class PlayingChangesTextFlow(
    private val upstream: Flow<Boolean>,
) : Flow<String> {
    override suspend fun collect(collector: FlowCollector<String>) {
        val activeEvents = PlayingChangesTextCollector(collector)
        upstream.collect(activeEvents)
    }
}
