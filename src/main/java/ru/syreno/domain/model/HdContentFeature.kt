package ru.syreno.domain.model

/**
 * описание уровня контента
 */
enum class HdContentFeature {
    /**
     * 4К
     */
    UHD,

    /**
     * hdr
     */
    HDR,

    /**
     * Dolby audio
     */
    DOLBY_DIGITAL,
}
