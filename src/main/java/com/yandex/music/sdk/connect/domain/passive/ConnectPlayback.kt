/*
 * Wraps the playback driven by the remote Connect state and exposes it as a PlaybackHandle.
 * Visitors go to the current session, or get the no-playback result when there is none. Player
 * actions are published on a buffered shared flow. release() runs its teardown once, guarded by a
 * lock: it closes the gate the coroutine scope was built on, then releases and drops the session.
 * The companion's flow narrows each combined state to its appended-queue part.
 */
package com.yandex.music.sdk.connect.domain.passive

import com.yandex.music.sdk.connect.ConnectLogTags
import com.yandex.music.sdk.connect.model.ConnectAppendedQueueState
import com.yandex.music.sdk.playback.PlaybackId
import com.yandex.music.sdk.playback.conductor.RepeatMode
import com.yandex.music.sdk.requestdata.PlaybackRequest
import com.yandex.music.sdk.requestdata.RadioRequest
import com.yandex.music.shared.utils.coroutines.mainDispatcher
import player.gate.ResettableGate
import player.gate.SwitchableGate
import playback.control3.PlaybackHandle
import app.playback4.ConnectPlaybackVisitor as PlaybackVisitor
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import radio.station.RadioStationInfo
import app.coroutines.CoroutineScopes2 as CoroutineScopes
import playback.connect.PlaybackSnapshot
import app.connect.ConnectCombinedState
import app.connect.RemoteQueueState
import playback2.IndexedTrack
import kotlin.ranges.coerceIn
import playback.control3.PlaybackVisitor as PlaybackHandleVisitor
import app.playback4.Visitable

internal class ConnectPlayback(
    val playerFacade: ConnectPlayerFacade,
    val stateFlow: Flow<ConnectCombinedState>,
) : PlaybackHandle, Visitable {
    /**
     * Guards only the isActive check-and-set, so concurrent release calls agree on which one does
     * the teardown.
     */
    private val lock = ReentrantLock()
    /**
     * Passed to the scope factory below, so the scope is built on this gate; release() closes it.
     */
    private val stateHolder: ResettableGate = SwitchableGate(false)
    private val scope =
        CoroutineScopes.createScopeFromJob(stateHolder, mainDispatcher)

    /**
     * With no replay, values emitted while nobody collects are dropped. The 16 extra slots let
     * tryEmit succeed until a slow collector falls 16 values behind.
     */
    internal val _actions = MutableSharedFlow<PlayerAction>(extraBufferCapacity = 16)
    val actions: SharedFlow<PlayerAction> = _actions

    /**
     * Only release() in this class writes it, setting it to null.
     */
    var playback: PlaybackSession<*>? = null
        private set
    private var isActive = true

    private object InitLogLambda: Function0<String> { override fun invoke(): String = "Passive Playback initialized" }

    override fun getPlaybackId(): PlaybackId? =
        playback?.playbackId

    override fun <T : Any> accept(visitor: PlaybackVisitor<T>): T {
        // Without a playback the visitor's no-playback result is returned instead of throwing
        return playback?.accept(visitor) ?: visitor.onNoPlayback()
    }

    /**
     * Double dispatch: the handle visitor receives this object itself, not the session.
     */
    override fun <T : Any> accept(visitor: PlaybackHandleVisitor<T>): T {
        return visitor.visitConnect(this)
    }

    /**
     * The first caller flips isActive and continues; any later call returns early. Logging,
     * closing the gate and releasing the session run outside the lock.
     */
    override fun release() {
        lock.withLock {
            if (!isActive) return
            isActive = false
        }

        ConnectLogTags.passivePlaybackTag.log { "Passive Playback released" }

        stateHolder.closeGate()
        playback?.release()
        // Cleared after release, so getPlaybackId() then returns null and the playback visitors
        // get onNoPlayback().
        playback = null
    }

    sealed class PlayerAction(
        // Moment at which the action was created
        val timestamp: Long = System.currentTimeMillis(),
    ) {
        object RewindAction : PlayerAction() {
            override fun toString(): String = "Rewind"
        }
        data class Prev(val index: Int, val duration: Long): PlayerAction()
        data class Next(val index: Int, val duration: Long): PlayerAction()
        data class Select(val index: Int, val duration: Long): PlayerAction()
        data class Shuffle(val indices: List<Int>?): PlayerAction()
        data class Repeat(val repeatMode: RepeatMode): PlayerAction()

        sealed class TrackSelection: PlayerAction() {
            abstract val currentIndex: Int
            abstract val currentTrack: IndexedTrack
            abstract fun isShuffled(): Boolean

            data class QueueSelection(val request: PlaybackRequest, val tracks: List<IndexedTrack>): TrackSelection() {
                /**
                 * Clamps the requested position into the list: 7 with 5 tracks gives 4, and -1
                 * gives 0. An empty list makes coerceIn throw, because the range 0..-1 is empty.
                 */
                override val currentIndex = request.position.coerceIn(0, tracks.lastIndex)
                override val currentTrack: IndexedTrack = tracks[currentIndex]
                /**
                 * Captured once from request.play when the selection is built.
                 */
                private val shuffled = request.play
                override fun isShuffled(): Boolean {
                    return shuffled
                }
            }

            data class RadioSelection(val request: RadioRequest, val station: RadioStationInfo, val tracks: List<IndexedTrack>, val currentTrackPosition: Int): TrackSelection() {
                /**
                 * Same clamp applied to the radio track position, so currentTrack indexing stays
                 * in bounds for non-empty lists.
                 */
                override val currentIndex = currentTrackPosition.coerceIn(0, tracks.lastIndex)
                override val currentTrack: IndexedTrack = tracks[currentIndex]
                private val shuffled = request.play
                override fun isShuffled(): Boolean {
                    return shuffled
                }
            }
        }
    }

    interface PlaybackSession<T: ConnectAppendedQueueState>: Visitable {
        fun currentSnapshot(): PlaybackSnapshot?
        val playbackId: PlaybackId?

        fun release()
    }

    companion object {
        /**
         * Splits a combined state into its queue state and appended-queue state.
         */
        private object StateToPairLambda: Function1<ConnectCombinedState, Pair<RemoteQueueState, ConnectAppendedQueueState>> { override fun invoke(it: ConnectCombinedState): Pair<RemoteQueueState, ConnectAppendedQueueState> = it.queueState to it.queueAppendedState }
        /**
         * Cold flow: each collect subscribes to upstream anew and forwards every element's
         * queueAppendedState, acting as a map over the combined state.
         */
        private class AppendedQueueFlow(
            private val upstream: Flow<ConnectCombinedState>,
        ) : Flow<ConnectAppendedQueueState> {
            override suspend fun collect(collector: FlowCollector<ConnectAppendedQueueState>) {
                upstream.collect(Collector(collector))
            }

            private class Collector<T>(
                private val downstream: FlowCollector<ConnectAppendedQueueState>
            ) : FlowCollector<T> {
                override suspend fun emit(value: T) {
                    // The unchecked cast holds because Collector is only created over the
                    // ConnectCombinedState upstream.
                    downstream.emit((value as ConnectCombinedState).queueAppendedState)
                }
            }
        }
    }
}
