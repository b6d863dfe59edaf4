package ru.yandex.video.ott.data.net

import java.util.concurrent.Future

/**
 * Sends a batch of tracking events to the tracking server; the future fails when the send does.
 */
interface OttTrackingApi {
    fun sendEvents(events: List<Map<String, Any>>): Future<Unit>
}
