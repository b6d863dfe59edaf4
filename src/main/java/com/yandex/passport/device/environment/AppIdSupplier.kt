/*
 * Supplies the application id on demand, asking AppIconUtils for it from the environment's context
 * on every invocation.
 */
package com.yandex.passport.device.environment

import com.yandex.passport.hosts.AppIconUtils
import kotlin.jvm.internal.Lambda

class AppIdSupplier(val environment: UrlRestorer) : Lambda<String>(0), Function0<String> {

    override fun invoke(): String {
        val appId = AppIconUtils.getAppId(this.environment.context)
        return appId
    }
}
