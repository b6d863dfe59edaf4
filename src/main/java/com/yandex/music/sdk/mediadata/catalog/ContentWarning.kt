package com.yandex.music.sdk.mediadata.catalog

/**
 * The marking of a catalog track or album as the backend gives it.
 */
enum class ContentWarning {
    NONE,
    CLEAN,
    EXPLICIT
}
