/*
 * Constant supplier that always returns the same hard-coded SDK version string.
 */
package com.yandex.passport.device.environment

import kotlin.jvm.internal.Lambda

object SdkVersionSupplier : Lambda<String>(0), Function0<String> {
    override fun invoke(): String {
        return "7.24.0"
    }
}
