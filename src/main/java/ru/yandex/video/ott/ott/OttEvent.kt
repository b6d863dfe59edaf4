package ru.yandex.video.ott.ott

/**
 * A tracking event of the player; Regular carries the event name.
 */
sealed class OttEvent {
    data class Regular(val name: String) : OttEvent()
}
