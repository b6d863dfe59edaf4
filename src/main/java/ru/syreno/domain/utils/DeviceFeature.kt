package ru.syreno.domain.utils

/**
 * A feature that the device is known to have, found from its profile.
 */
enum class DeviceFeature {
    PATCHWALL,
    AUTOSCALING,
}
