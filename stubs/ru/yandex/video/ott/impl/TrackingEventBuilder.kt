package ru.yandex.video.ott.impl

/**
 * Stand-in for the player library's OTT tracking event builder (the library is not in the tree):
 * an event is the map of its type and its extra data, the form the pending reporter queues.
 */
class TrackingEventBuilder {

    fun b(type: TrackingEventType, additionalEventData: Any? = null): Map<String, Any?> =
        mapOf("eventType" to type.name, "data" to additionalEventData)

    /** The extra data of a heartbeat: the intervals it covers, in milliseconds. */
    class b_2(
        val watchedTime: Long,
        val sessionTime: Long,
        val waitingTime: Long,
        val loadingTime: Long,
        val pauseTime: Long
    )
}
