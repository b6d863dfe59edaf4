package ru.yandex.video.player.impl.tracking.event

/**
 * Stand-in for the player library's default stream tracking event (the library is not in the
 * tree): its name and its fields.
 */
class EventDefault(val name: String, val fields: Map<String, Any?>)
