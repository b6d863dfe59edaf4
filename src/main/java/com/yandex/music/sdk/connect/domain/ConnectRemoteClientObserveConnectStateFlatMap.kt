/*
 * Passes each received state through appender.processState and turns the result into emissions for
 * the collector. Success and Skipped forward their state, Idle sends one null, and Empty sends
 * nothing.
 */
package com.yandex.music.sdk.connect.domain

import app.connect.ConnectCombinedState
import com.yandex.music.sdk.connect.domain.passive.ConnectTracksMetaAppender
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.flowOf

private suspend fun ConnectRemoteClient.observeConnectState(
    collector: FlowCollector<ConnectCombinedState?>,
    receivedState: ConnectCombinedState,
) {
    appender.processState(receivedState).run {
        val process: Flow<ConnectCombinedState?> = when (this) {
            is ConnectTracksMetaAppender.ProcessResult.Success -> flowOf(state)
            is ConnectTracksMetaAppender.ProcessResult.Skipped -> flowOf(state)
            // Idle still produces a value, a single null, so the collector sees an emission for
            // this state.
            ConnectTracksMetaAppender.ProcessResult.Idle -> flowOf(null)
            // Empty emits nothing, so this received state yields no value downstream.
            ConnectTracksMetaAppender.ProcessResult.Empty -> emptyFlow()
        }
        collector.emitAll(process)
    }
}
