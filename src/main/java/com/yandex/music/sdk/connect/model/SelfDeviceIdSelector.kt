/*
 * A function object that maps a device to its deviceId and does nothing else.
 */
package com.yandex.music.sdk.connect.model

internal object SelfDeviceIdSelector : (ConnectRemoteDevice) -> String {
    override fun invoke(device: ConnectRemoteDevice): String = device.deviceId
}
