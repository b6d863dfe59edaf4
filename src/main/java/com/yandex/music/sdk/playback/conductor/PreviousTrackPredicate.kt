package com.yandex.music.sdk.playback.conductor

import app.playback.queue.QueueCursor
import playback2.BaseTrack

/** Steps the cursor back as the repeat mode allows. */
internal object PreviousTrackPredicate : (RepeatMode, QueueCursor) -> BaseTrack? {
    override fun invoke(repeatMode: RepeatMode, cursor: QueueCursor): BaseTrack? = repeatMode.previous(cursor)
}
