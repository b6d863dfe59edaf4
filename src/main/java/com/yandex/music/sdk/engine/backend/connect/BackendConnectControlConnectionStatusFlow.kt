/*
 * Turns each upstream combined state into a connection status with the control's
 * toConnectionStatus mapping. Because it is cold, every collect re-collects the source, and a null
 * state emits CONNECTING.
 */
package com.yandex.music.sdk.engine.backend.connect

import com.yandex.music.sdk.connect.aidl.ConnectControlConnectionStatus
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.collect
import app.connect.ConnectCombinedState as RemoteState

internal class BackendConnectControlConnectionStatusFlow(
    private val source: Flow<RemoteState?>,
    private val control: BackendConnectControl,
) : Flow<ConnectControlConnectionStatus> {

    override suspend fun collect(collector: FlowCollector<ConnectControlConnectionStatus>) {
        source.collect { collector.emit(with(control) { it.toConnectionStatus() }) }
    }
}
