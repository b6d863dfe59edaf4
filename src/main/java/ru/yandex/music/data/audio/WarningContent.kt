package ru.yandex.music.data.audio

/**
 * Content warning of a track or an album, as the backend's contentWarning string names it.
 */
enum class WarningContent(val value: String) {
    NONE(""),
    CLEAN("clean"),
    EXPLICIT("explicit");

    companion object {
        /** An unknown or empty string gives NONE. */
        @JvmStatic
        fun fromString(value: String): WarningContent =
            values().firstOrNull { it != NONE && it.value.equals(value, ignoreCase = true) } ?: NONE
    }
}
