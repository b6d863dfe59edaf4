/*
 * Looks up the requested device id among all devices in the current remote state and asks the
 * connect facade to connect to it.
 */
package com.yandex.music.sdk.engine.backend.connect

import com.yandex.music.sdk.connect.model.ConnectRemoteDevice

internal class BackendConnectControlRequestActive(
    private val control: BackendConnectControl,
    private val deviceId: String?,
) : () -> Unit {

    override fun invoke() {
        control.remoteClient.stateFlow.value?.devices?.allDevices?.let { devices ->
            val device: ConnectRemoteDevice? = deviceId?.let { id -> devices.firstOrNull { it.deviceId == id } }
            control.connectFacade.connectToDevice(device)
        }
    }
}
