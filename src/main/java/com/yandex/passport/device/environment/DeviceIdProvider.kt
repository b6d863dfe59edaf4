/*
 * Supplies the environment's device id, returning an empty string when the provider has none.
 */
package com.yandex.passport.device.environment

import kotlin.jvm.internal.Lambda

class DeviceIdProvider(val environment: UrlRestorer) : Lambda<String>(0), Function0<String> {

    override fun invoke(): String {
        val deviceId = this.environment.deviceIdProvider.deviceId
        return deviceId ?: ""
    }
}
