package ru.syreno.domain.utils

/**
 * A device property that a device profile is matched by.
 */
enum class DeviceSpec {
    BRAND,
    MANUFACTURER,
    PRODUCT,
    MODEL,
    DEVICE,
    BOARD,
    DISPLAY_SIZE,
}
