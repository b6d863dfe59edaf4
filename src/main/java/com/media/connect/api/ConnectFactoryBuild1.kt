/*
 * Adapts a DeviceProvider into a no-argument function returning its device on every call.
 */
package com.media.connect.api

import com.yandex.media.cyvitec.service.Device
import hostdeps.DeviceProvider

class ConnectFactoryBuild1(
    private val deviceProvider: DeviceProvider
) : () -> Device {
    override fun invoke(): Device = deviceProvider.device()
}
