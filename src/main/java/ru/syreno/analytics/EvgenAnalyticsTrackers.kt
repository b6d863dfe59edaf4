package ru.syreno.analytics

import app.analytics.params.EventTracker

/**
 * [EventTracker] that passes every event to all [subscribers],
 * running the delivery through [dispatcher].
 */
class EvgenAnalyticsTrackers(
    private val subscribers: Set<EventTracker>,
    private val dispatcher: (() -> Unit) -> Unit
) : EventTracker {

    override fun trackEvent(event: String, parameters: Map<String, Any>) {
        // Delivery happens only when dispatcher runs this block, so it sets timing and thread; all
        // subscribers get the same parameters map.
        dispatcher {
            subscribers.forEach { it.trackEvent(event, parameters) }
        }
    }
}
