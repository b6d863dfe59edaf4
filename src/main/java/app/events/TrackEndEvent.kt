package app.events

import analytics.EventSerializer

/**
 * Feedback on a track that has stopped, with the seconds it was played.
 */
class TrackEndEvent(kind: String, val trackId: String, val position: Float) : TrackEvent(kind) {
    override fun accept(visitor: EventSerializer<*>): Any? = visitor.trackEndedMap(this)

    companion object {
        const val kind_completed = "trackCompleted"
        const val kind_skip = "skip"
        const val kind_dislike = "dislike"
    }
}
