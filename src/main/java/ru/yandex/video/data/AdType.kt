package ru.yandex.video.data

/**
 * Where in the content an ad group plays.
 */
enum class AdType {
    Preroll, Midroll, Postroll
}
