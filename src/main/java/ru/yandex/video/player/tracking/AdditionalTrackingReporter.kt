package ru.yandex.video.player.tracking

import ru.yandex.video.ott.ott.OttEvent

/**
 * Takes the player's extra tracking events, such as the custom events of interactive creatives.
 */
interface AdditionalTrackingReporter {
    fun reportCustomTracking(event: OttEvent)
}
