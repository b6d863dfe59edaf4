package com.yandex.passport.api

/**
 * Colour theme of the SDK's screens. FOLLOW_SYSTEM takes LIGHT or DARK from the system's night mode.
 */
enum class PassportTheme {
    LIGHT,
    DARK,
    LIGHT_CUSTOM,
    FOLLOW_SYSTEM
}
