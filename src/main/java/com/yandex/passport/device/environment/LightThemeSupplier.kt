/*
 * Constant supplier that always returns the light theme name.
 */
package com.yandex.passport.device.environment

import kotlin.jvm.internal.Lambda

object LightThemeSupplier : Lambda<String>(0), Function0<String> {
    override fun invoke(): String {
        return "light"
    }
}
