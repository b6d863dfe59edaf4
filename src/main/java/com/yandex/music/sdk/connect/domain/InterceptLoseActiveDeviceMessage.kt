/*
 * Supplies a fixed log message string whenever the object is invoked.
 */
package com.yandex.music.sdk.connect.domain

internal object InterceptLoseActiveDeviceMessage : () -> String {
    override fun invoke(): String = "Intercept: force loose active"
}
