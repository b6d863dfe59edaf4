/*
 * Returns the wrapped DeviceIdPreference's item, reading the property at call time rather than
 * once.
 */
package ru.syreno.domain.di.module

import app.preferences.DeviceIdPreference

internal class DeviceIdItemReference(
    private val receiver: DeviceIdPreference
) : () -> Any? {
    override fun invoke(): Any? {
        return receiver.item
    }
}
