package ru.yandex.video.data.dto

/**
 * A stream to play directly: its manifest and the audio and subtitle languages to start with.
 */
interface VideoData {
    val manifestUrl: String
    val audioLanguage: String?
    val subtitleLanguage: String?
}
