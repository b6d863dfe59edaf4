package ru.syreno.shared.common.provider

/**
 * Application store provider
 *
 * @property value Value
 */
enum class ApplicationStoreType(val value: String) {
    // Apple store
    Apple("apple"),

    // Google play store
    Google("google"),

    // Google play store (for Aндроид ТВ (Boxes & Sticks))
    GoogleTv("googletv"),
}
