package app.events

import analytics.EventSerializer

/**
 * Sent once when a station starts, naming where it was started from.
 */
class RadioStartedEvent(@JvmField val source: String, @JvmField val trackId: String?) : TrackEvent("radioStarted") {
    override fun accept(visitor: EventSerializer<*>): Any? = visitor.dashboardEventMap(this)
}
