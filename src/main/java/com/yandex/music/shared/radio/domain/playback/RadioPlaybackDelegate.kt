/*
 * Adapts the RadioPlayer interface onto PlaybackActions2 by forwarding each player call to one
 * playback action, and exposes the given StateFlow as the player state. Only stop runs on the
 * delegate's own scope, which is built from the supplied dispatcher. All other methods suspend in
 * the caller's coroutine and return whatever the playback reports.
 */
package com.yandex.music.shared.radio.domain.playback

import com.yandex.music.shared.radio.api.playback.NextMode
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import app.radio3.RadioPlayer
import app.radio3.RadioState
import app.radio.feedback.TrackFeedback

internal class RadioPlaybackDelegate(
    override val state: kotlinx.coroutines.flow.StateFlow<RadioState>,
    private val playback: PlaybackActions2,
    dispatcher: CoroutineDispatcher,
) : RadioPlayer {
    /**
     * This scope is owned by the delegate and has no parent job. It is used only by stop, and
     * stop's completion handler is what cancels it.
     */
    private val scope = CoroutineScope(dispatcher)

    override suspend fun startRadio(
        stationId: String,
        seeds: List<String>,
        radioSessionId: String?,
        batchId: String?,
        from: String?
    ) {
        // A null batch id or source is passed as an empty string. The station id, seeds and
        // session id go through unchanged.
        playback.playStation(stationId, seeds, radioSessionId, batchId.orEmpty(), from.orEmpty())
    }

    override fun stop(totalPlayedMillis: Long) {
        // The scope is cancelled once this last call has completed.
        scope.launch { playback.stop(totalPlayedMillis) }.apply {
            // The completion handler runs on success, failure or cancellation, so the scope is
            // cancelled in every case. A later stop launches into a cancelled scope, so its
            // playback.stop never runs.
            invokeOnCompletion { scope.cancel() }
        }
    }

    override suspend fun jumpToIndex(index: Int, position: Long): Boolean {
        return playback.setCurrentPosition(index, position)
    }

    override suspend fun skipTrack(trackId: Long): Boolean {
        return playback.prev(trackId)
    }

    override suspend fun like() = playback.rebuildQueueAsync(TrackFeedback.Reaction(TrackFeedback.FeedbackAction.Natural))

    override suspend fun undoLike() = playback.rebuildQueueAsync(TrackFeedback.Reaction(TrackFeedback.FeedbackAction.Skip))

    override suspend fun undoDislike() = playback.rebuildQueueAsync(TrackFeedback.Reaction(TrackFeedback.FeedbackAction.Dislike))

    override suspend fun dislike(totalPlayedMillis: Long) =
        playback.rebuildQueueAsync(TrackFeedback.Reaction(TrackFeedback.FeedbackAction.Played(totalPlayedMillis)))

    /**
     * The mode and position are passed through unchanged, and the result is whatever playback.next
     * reports.
     */
    override suspend fun moveNext(mode: NextMode, position: Long): Boolean {
        return playback.next(mode, position)
    }
}
