/*
 * Constant supplier that returns the operating system name as android.
 */
package com.yandex.passport.device.environment

import kotlin.jvm.internal.Lambda

object OsNameProvider : Lambda<String>(0), Function0<String> {
    override fun invoke(): String {
        return "android"
    }
}
