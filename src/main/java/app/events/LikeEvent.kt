package app.events

import analytics.EventSerializer

/**
 * Feedback on one track that carries no played time.
 */
class LikeEvent(kind: String, val trackId: String) : TrackEvent(kind) {
    override fun accept(visitor: EventSerializer<*>): Any? = visitor.trackLikedMap(this)

    companion object {
        const val kind_started = "trackStarted"
        const val kind_completed = "trackCompleted"
        const val kind_skip = "skip"
        const val kind_dislike = "dislike"
    }
}
