/*
 * Emits only the device part of each upstream state. Null states and states without devices are
 * skipped, so a collector may see nothing until devices arrive.
 */
package com.yandex.music.sdk.engine.backend.connect

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.collect
import app.connect.ConnectRemoteDevicesState as RemoteDevices
import app.connect.ConnectCombinedState as RemoteState

internal class BackendConnectControlDeviceListFlow(
    private val source: Flow<RemoteState?>,
) : Flow<RemoteDevices> {

    override suspend fun collect(collector: FlowCollector<RemoteDevices>) {
        source.collect { state ->
            state?.devices?.let { collector.emit(it) }
        }
    }
}
