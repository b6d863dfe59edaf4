package ru.yandex.video.data

/**
 * Why the player stalled, as its observers' onLoadingStart reports it. No file of the tree names a
 * reason yet, so the type has no values.
 */
enum class StalledReason
