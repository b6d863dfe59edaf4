package ru.yandex.video.player.impl.tracking.event

/**
 * Why a stall was logged. No file of the tree names a reason yet, so the type has no values.
 */
enum class LoggingStalledReason
