package com.yandex.music.sdk.playback.conductor

/** The error of a track that can't be played at all. */
internal object SetCurrentTrackResult1 : () -> TrackAccessEventListener.ErrorType {
    override fun invoke() = TrackAccessEventListener.ErrorType.NOT_AVAILABLE
}

/** The error of a track that plays in full only with a subscription. */
internal object SetCurrentTrackResult2 : () -> TrackAccessEventListener.ErrorType {
    override fun invoke() = TrackAccessEventListener.ErrorType.NEED_SUBSCRIPTION
}

/** The error of a track whose explicit content the user may not play. */
internal object SetCurrentTrackResult3 : () -> TrackAccessEventListener.ErrorType {
    override fun invoke() = TrackAccessEventListener.ErrorType.EXPLICIT_FORBIDDEN
}
