package ru.syreno.analytics.evgen

/**
 * eventValue is snake_case, like the other evgen enums.
 */
enum class PlatformName(val eventValue: String) {
    ZeasnTv("zeasn_tv")
}
