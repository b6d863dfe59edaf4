/*
 * Returns the device id from the environment's provider, or an empty string when it is null.
 */
package com.yandex.passport.device.environment

import kotlin.jvm.internal.Lambda

class DeviceIdSupplier(val environment: UrlRestorer) : Lambda<String>(0), Function0<String> {

    override fun invoke(): String {
        val deviceId = this.environment.deviceIdProvider.deviceId
        return deviceId ?: ""
    }
}
