package ru.syreno.lib.player.domain.models

/**
 * The manifest format of a content stream as the backend names it in the stream's type.
 */
enum class ContentStreamType(val tag: String?) {
    DASH("dash"),
    HLS("hls"),

    /**
     * UNKNOWN has a null tag, as DrmType's does.
     */
    UNKNOWN(null)
}
