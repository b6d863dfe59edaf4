package ru.yandex.video.ott.ott

/**
 * Takes tracking events to send; events that could not be sent are kept and sent again by
 * reportPendingEvents.
 */
interface TrackingPendingReporter {
    fun enqueue(eventData: Map<String, Any>)

    fun reportPendingEvents()
}
