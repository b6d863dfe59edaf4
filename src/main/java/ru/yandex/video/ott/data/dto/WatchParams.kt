package ru.yandex.video.ott.data.dto

/**
 * The audio and subtitle languages chosen for a content id, which the player restores on the next
 * start.
 */
data class WatchParams(
    val contentId: String?,
    val audioLanguage: String?,
    val subtitleLanguage: String?
)
