/*
 * Checks each received state against the local capabilities. If the device may not be active but
 * the received state marks the current device active, it disconnects through connectFacade and
 * rebuilds the state with that device marked inactive. Otherwise, null included, the input is
 * returned unchanged.
 */
package com.yandex.music.sdk.connect.domain

import app.connect.ConnectCombinedState
import app.connect.ConnectRemoteDevicesState
import com.yandex.music.sdk.connect.ConnectLogTags
import com.yandex.music.sdk.connect.model.ConnectRemoteDevice

private val tag = ConnectLogTags.receiverTag

private fun ConnectRemoteClient.observeConnectState(receivedState: ConnectCombinedState?): ConnectCombinedState? {
    var updated = receivedState

    if (!interceptor.capabilities.canBeActive &&
        updated != null && updated.devices.currentDevice.active
    ) {
        tag.log {
            "Intercepts losing active device because capabilities are not providing it"
        }
        interceptor.connectFacade.connectToDevice(null)

        val currentDevice = updated.devices.currentDevice
        // A copy of the current device with active set to false; all its other fields are kept.
        val patchedCurrentDevice = ConnectRemoteDevice(
            currentDevice.deviceId, currentDevice.deviceType, currentDevice.name,
            currentDevice.volume, false, currentDevice.readOnly,
            currentDevice.online
        )
        val allDevices = updated.devices.allDevices

        // The device is swapped in allDevices by equality. takeIf yields null because the patched
        // device is inactive, so the active-device slot is left empty. Playing, queue, appended
        // and timestamp fields are copied over unchanged.
        updated = ConnectCombinedState(
            ConnectRemoteDevicesState(
                allDevices.map { if (it == currentDevice) patchedCurrentDevice else it },
                patchedCurrentDevice.takeIf { it.active }, patchedCurrentDevice
            ),
            updated.playingState, updated.queueState, updated.queueAppendedState,
            updated.localReceivingTimestampMs
        )
    }
    return updated
}
