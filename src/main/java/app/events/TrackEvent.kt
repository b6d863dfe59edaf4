package app.events

import analytics.EventSerializer
import java.util.Date

/**
 * One feedback event of a radio session: its type and the time it was made. The serializer that
 * writes it out is picked by the event's class in accept.
 */
abstract class TrackEvent(val type: String) {
    val timestamp: Date = Date()

    abstract fun accept(visitor: EventSerializer<*>): Any?
}
