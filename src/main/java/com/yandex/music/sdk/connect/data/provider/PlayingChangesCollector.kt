/*
 * Forwards a playing flag only when it differs from the remote state's estimate at that moment.
 * For example, local true while the remote estimate is true is dropped.
 */
package com.yandex.music.sdk.connect.data.provider

import app.connect.ConnectCombinedState
import kotlinx.coroutines.flow.FlowCollector

internal class PlayingChangesCollector(
    private val collector: FlowCollector<Boolean>,
    private val remoteState: ConnectCombinedState,
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        val remotePlayingState = remoteState.estimatePlayingState()
        if (remotePlayingState.playing != value) {
            collector.emit(value)
        }
    }
}
