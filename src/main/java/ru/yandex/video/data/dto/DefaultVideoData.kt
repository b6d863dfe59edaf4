/*
 * Implements VideoData from a manifest URL; @JvmOverloads lets Java callers omit the defaulted
 * languages.
 */
package ru.yandex.video.data.dto

data class DefaultVideoData @JvmOverloads constructor(
        override val manifestUrl: String,
        override val audioLanguage: String? = null,
        override val subtitleLanguage: String? = null
) : VideoData
