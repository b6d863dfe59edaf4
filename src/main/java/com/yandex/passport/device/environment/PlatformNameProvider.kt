/*
 * Constant supplier that reports the platform name as android.
 */
package com.yandex.passport.device.environment

import kotlin.jvm.internal.Lambda

object PlatformNameProvider : Lambda<String>(0), Function0<String> {
    override fun invoke(): String {
        return "android"
    }
}
