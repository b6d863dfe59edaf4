package ru.syreno.lib.player.domain.models

/**
 * Why a stream could not be turned into a playable one; printed in the content load status.
 */
enum class PlayerStreamFailReason {
    DRM_REQUIRED,
    DRM_TYPE_UNKNOWN,
    DRM_TYPE_UNSUPPORTED,
    DRM_CONFIG_INVALID,
    STREAM_TYPE_UNKNOWN
}
