package app.radio.feedback

/**
 * Feedback on the current radio track that makes the queue rebuild.
 */
sealed class TrackFeedback {
    /**
     * The listener's reaction to the track, reported to the rotor before the rebuild.
     */
    class Reaction(val action: FeedbackAction) : TrackFeedback()

    sealed class FeedbackAction {
        class Played(val positionMs: Long) : FeedbackAction()

        object Natural : FeedbackAction()

        object Skip : FeedbackAction()

        object Dislike : FeedbackAction()
    }
}
