/*
 * Constant supplier that returns a fixed SDK version string on every call.
 */
package com.yandex.passport.device.environment

import kotlin.jvm.internal.Lambda

object SdkVersionProvider : Lambda<String>(0), Function0<String> {
    override fun invoke(): String {
        return "7.24.0"
    }
}
