package ru.yandex.video.ott.impl

/**
 * Stand-in for the player library's OTT tracking event types (the library is not in the tree):
 * the heartbeat types the app's trackers send.
 */
enum class TrackingEventType {
    HEARTBEAT,
    HEARTBEAT_30S
}
