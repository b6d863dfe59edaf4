package ru.yandex.video.player.impl.tracking.event

/**
 * The kind of ad a tracked player state is in. No file of the tree names a kind yet, so the type
 * has no values.
 */
enum class TrackingAdType
