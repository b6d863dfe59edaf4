/*
 * A cold flow that filters upstream playing flags through a fresh PlayingChangesCollector on each
 * collect. Only flags that disagree with the remote estimate get through.
 */
package com.yandex.music.sdk.connect.data.provider

import app.connect.ConnectCombinedState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class PlayingChangesFlow(
    private val upstream: Flow<Boolean>,
    private val remoteState: ConnectCombinedState,
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        val activeEvents = PlayingChangesCollector(collector, remoteState)
        upstream.collect(activeEvents)
    }
}
