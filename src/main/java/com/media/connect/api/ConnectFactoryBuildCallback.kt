package com.media.connect.api

import com.yandex.media.cyvitec.service.Device
import hostdeps.DeviceProvider

/**
 * Reads this device from the host each time the state stream's calls need it.
 */
class ConnectFactoryBuildCallback(private val deviceProvider: DeviceProvider) : () -> Device {
    override fun invoke(): Device = deviceProvider.device()
}
