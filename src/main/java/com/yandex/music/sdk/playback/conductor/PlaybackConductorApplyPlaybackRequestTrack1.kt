/*
 * Matches the step-function shape findCandidate takes: asks the repeat mode for the cursor's next
 * track, which may be null.
 */
package com.yandex.music.sdk.playback.conductor

import playback2.BaseTrack
import app.playback.queue.QueueCursor

private object PlaybackConductorApplyPlaybackRequestTrack1 : (RepeatMode, QueueCursor) -> BaseTrack? {
    override fun invoke(mode: RepeatMode, cursor: QueueCursor): BaseTrack? = mode.next(cursor)
}
