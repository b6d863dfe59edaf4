/*
 * Mirrors a queue that plays on a remote device as a local playback controller. Each new non-null
 * ContentState assigned to queueState is rebuilt into a ConnectPlaybackQueue, and that queue's
 * cursor snapshot drives the repeat mode, shuffle flag and available actions reported to
 * listeners. User commands such as shuffle, repeat, select, next and previous are not applied
 * locally. They are emitted as PlayerAction values into commandsFlow, and local state changes only
 * when a later ContentState arrives. Player progress events collected on a gated main-dispatcher
 * scope keep the rewind flag current, and release shuts the gate once.
 */
package com.yandex.music.sdk.connect.domain.passive

import com.yandex.music.sdk.connect.model.ConnectAppendedQueueState.ContentState
import com.yandex.music.sdk.mediadata.content.ContentId
import com.yandex.music.sdk.mediadata.content.PlaybackDescription
import com.yandex.music.sdk.playback.PlaybackId
import com.yandex.music.sdk.playback.conductor.PlaybackActions
import com.yandex.music.sdk.playback.conductor.RepeatMode
import com.yandex.music.sdk.playback.conductor.TrackAccessEventListener
import com.yandex.music.sdk.playback.notifyQueueChanged
import com.yandex.music.sdk.playerfacade.PlayerEvent
import com.yandex.music.sdk.playerfacade.playerStateFlow
import com.yandex.music.shared.utils.collectIn
import com.yandex.music.shared.utils.coroutines.mainDispatcher
import playback.control2.PlaybackController
import playback.control3.PlaybackObserver as PlaybackEventListener
import facade.progressMs
import player.gate.CloseableGate
import player.gate.SwitchableGate
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.mapNotNull
import playback2.BaseTrack
import playback2.ConnectTrack
import playback2.IndexedTrack
import collections.ListenerList
import requests.getDefaultRequest
import app.playback.queue.PlaybackQueue
import app.playback.queue.QueueCursor
import app.playback.queue.QueueData
import app.playback.queue.TrackInfo
import app.coroutines.CoroutineScopes2 as CoroutineScopes
import app.music.util.MusicHelpers
import playback.connect.PlaybackSnapshot
import app.playback4.ConnectPlaybackVisitor as PlaybackVisitor
import kotlin.LazyThreadSafetyMode
import kotlin.concurrent.withLock
import kotlin.properties.Delegates
import java.util.concurrent.atomic.AtomicLong
import java.util.concurrent.locks.ReentrantLock

internal class ConnectBackendQueuePlaybackApi(
    private val playerFacade: ConnectPlayerFacade,
    private val commandsFlow: MutableSharedFlow<ConnectPlayback.PlayerAction>
) : PlaybackController, ConnectPlayback.PlaybackSession<ContentState> {

    /**
     * Rebuilt on every distinct non-null queueState and null until the first one arrives. While it
     * is null, snapshots, next, previous and track access all bail out, and actions stay EMPTY.
     */
    private var playbackQueue: ConnectPlaybackQueue? = null

    /**
     * Guarded by lock so that release does its teardown only on the first call, even when several
     * threads call it.
     */
    private var active = true
    private val lock = ReentrantLock()

    /**
     * Created with false and reset in init before the progress collector starts. release closes
     * it, and it is the gate the scope is built on.
     */
    private val gate = SwitchableGate(false)
    private val scope = CoroutineScopes.createScope(gate, mainDispatcher)

    /**
     * Only a change to a different non-null state runs processState. Assigning the same value, or
     * null as release does, leaves the queue and actions untouched.
     */
    var queueState by Delegates.observable<ContentState?>(null) { _, oldValue, contentState ->
        if (oldValue != contentState && contentState != null) {
            processState(oldValue, contentState)
        }
    }

    private val trackAccessListeners = ListenerList<TrackAccessEventListener>()

    private val listeners = ListenerList<PlaybackEventListener>()

    /**
     * Listeners hear onActionsChanged only when the computed actions differ. Frequent progress
     * updates therefore notify only when a flag flips, for example when the position crosses 3500
     * ms.
     */
    private var availableActions by Delegates.observable(PlaybackActions.EMPTY) { _, oldValue, actions ->
        if (oldValue != actions) listeners.notify { onActionsChanged(actions) }
    }

    private var actualRepeatMode by Delegates.observable(RepeatMode.NONE) { _, oldValue, repeatMode ->
        if (oldValue != repeatMode) listeners.notify { onRepeatChanged(repeatMode) }
    }

    /**
     * Unlike repeat mode, a shuffle change notifies no listener; the value is only read back by
     * isShuffleEnabled.
     */
    private var actualShuffleMode: Boolean by Delegates.observable(false) { _, _, _ -> }

    init {
        gate.reset()

        // Only progress events pass the filter. Each position recomputes the actions against the
        // current queue, which is how rewind becomes available during play.
        playerFacade.playerStateFlow(false)
            .mapNotNull { return@mapNotNull (it as? PlayerEvent.ProgressEvent)?.position?.progressMs }
            .collectIn(scope) { position ->
                availableActions = buildPlaybackActions(playbackQueue, position)
            }
    }

    /**
     * Null until a state has arrived; otherwise derived from the state's content id.
     */
    override val playbackId: PlaybackId?
        get() = queueState?.contentId?.let(PlaybackId::PlaybackQueueId)

    /**
     * With shuffle enabled and a known queue, a new track order is computed locally from the queue
     * tracks and the playable's default request, then sent with the command. Disabling shuffle, or
     * having no queue, sends a null order, and actualShuffleMode is left unchanged here.
     */
    override fun setShuffleEnabled(enabled: Boolean) {
        val defaultRequest = playerFacade.playable?.getDefaultRequest()
        val order = playbackQueue?.takeIf { enabled }?.let { queue ->
            MusicHelpers.shuffleTracks(queue.tracks, defaultRequest)
        }
        commandsFlow.tryEmit(ConnectPlayback.PlayerAction.Shuffle(order))
    }

    override fun setRepeatMode(value: RepeatMode) {
        commandsFlow.tryEmit(ConnectPlayback.PlayerAction.Repeat(value))
    }

    override fun isPlaying(): Boolean = playerFacade.isPlaying

    override fun setPlayWhenReady(playWhenReady: Boolean) {
        if (playWhenReady) playerFacade.start() else playerFacade.stop(true)
    }

    override fun isShuffleEnabled(): Boolean =
        actualShuffleMode

    override fun getRepeatMode(): RepeatMode =
        actualRepeatMode

    override fun getPlaybackActions(): PlaybackActions =
        availableActions

    override fun getQueue(): PlaybackQueue? =
        playbackQueue

    /**
     * Returns null when there is no state, no queue yet or no known player progress, so a snapshot
     * never lacks a position.
     */
    override fun currentSnapshot(): PlaybackSnapshot? {
        return queueState?.let { queueState ->
            val tracks = playbackQueue?.tracks ?: return null
            PlaybackSnapshot.QueueSnapshot(
                queueState.playbackDescription,
                playerFacade.isPlaying,
                playerFacade.progressMs ?: return null,
                queueState.fullState.currentPlayableIndex,
                tracks,
                queueState.fullState.shuffled,
                queueState.fullState.repeat
            )
        }
    }

    /**
     * A listener already present is not added again, so it is notified once and a single dequeue
     * removes it.
     */
    override fun enqueue(listener: PlaybackEventListener) {
        if (!listeners.items.contains(listener)) {
            listeners.items.add(listener)
        }
    }

    override fun dequeue(listener: PlaybackEventListener) {
        listeners.items.remove(listener)
    }

    /**
     * A missing queue or an unknown id reports NOT_AVAILABLE right away.
     */
    override fun checkTrackAccess(id: Int, playWhenReady: Boolean, listener: TrackAccessEventListener) {
        val tracks = playbackQueue?.tracks
        // indexOfFirst yields -1 for an unknown id, which takeIf turns into null.
        val index = tracks?.indexOfFirst { it.id == id }?.takeIf { it > -1 }
        if (tracks == null || index == null) {
            listener.onError(TrackAccessEventListener.ErrorType.NOT_AVAILABLE)
            return
        }
        val track = tracks[index]

        // The listener waits until the next queue or order change, when processState calls
        // onSuccess on every waiting listener and clears the list. The Select command carries the
        // track's position in the list and its duration.
        if (!trackAccessListeners.items.contains(listener)) {
            trackAccessListeners.items.add(listener)
        }
        commandsFlow.tryEmit(ConnectPlayback.PlayerAction.Select(index, track.duration))
    }

    override fun previous(force: Boolean) {
        val queue = playbackQueue ?: return
        // Built lazily so that the snapshot and the repeatMode lookup run only when a Prev command
        // is needed, not when a rewind is chosen. A null or non-IndexedTrack result means there is
        // no previous command.
        val prevCommand by lazy(LazyThreadSafetyMode.NONE) {
            val snapshot = queue.getSnapshot()
            val track = repeatMode.previous(snapshot) as? IndexedTrack
            track?.let { ConnectPlayback.PlayerAction.Prev(snapshot.previousIndex(), it.duration) }
        }

        // A forced call always targets the previous track. Otherwise, once rewind is available
        // (3.5 s played), a rewind is sent instead. With no previous track, nothing is emitted.
        val command = when (force) {
            true -> prevCommand ?: return
            false -> when {
                availableActions.rewind -> ConnectPlayback.PlayerAction.RewindAction
                else -> prevCommand ?: return
            }
        }
        commandsFlow.tryEmit(command)
    }

    override fun next() {
        val queue = playbackQueue ?: return
        val snapshot = queue.getSnapshot()
        // A null or non-IndexedTrack result ends the call without emitting anything.
        val track = repeatMode.next(snapshot) as? IndexedTrack ?: return
        commandsFlow.tryEmit(ConnectPlayback.PlayerAction.Next(snapshot.previousIndex(), track.duration))
    }

    override fun <T> accept(visitor: PlaybackVisitor<T>): T {
        return visitor.onPlayback(this)
    }

    /**
     * A new queue object is built for every state change, but listeners hear about the queue only
     * when the content id or the shuffle indices differ. Other changes, such as a new current
     * index, only refresh repeat, shuffle and actions.
     */
    private fun processState(previousState: ContentState?, currentState: ContentState) {
        val queue = ConnectPlaybackQueue(
            description = currentState.playbackDescription,
            initialTrackIndex = currentState.fullState.currentPlayableIndex,
            tracks = currentState.appendedTracks,
            order = currentState.fullState.shuffleIndices
        )
        playbackQueue = queue
        val changedQueue = previousState?.contentId != currentState.contentId
        val changedOrder = previousState?.fullState?.shuffleIndices != currentState.fullState.shuffleIndices
        if (changedQueue || changedOrder) {
            // Resolving pending track-access requests and applying the state are passed as the
            // block to notifyQueueChanged, not run before it.
            listeners.notifyQueueChanged(queue) {
                trackAccessListeners.notify { onSuccess() }
                trackAccessListeners.items.clear()
                applyState(queue, currentState)
            }
        } else {
            applyState(queue, currentState)
        }
    }

    private fun applyState(queue: ConnectPlaybackQueue, state: ContentState) {
        actualRepeatMode = state.fullState.repeat
        actualShuffleMode = state.fullState.shuffled
        // Unknown progress counts as 0, so rewind is not offered right after a state change until
        // a progress event reports a position.
        availableActions =
            buildPlaybackActions(queue, playerFacade.progressMs ?: 0L)
    }

    private fun buildPlaybackActions(queue: ConnectPlaybackQueue?, position: Long): PlaybackActions {
        val snapshot = queue?.getSnapshot() ?: return PlaybackActions.EMPTY
        return PlaybackActions(
            // rewinding is offered once 3.5 seconds have been played
            position >= 3500L,
            repeatMode.hasPrevious(snapshot),
            repeatMode.hasNext(snapshot)
        )
    }

    /**
     * The first call flips active under the lock, and later calls return early. Setting queueState
     * to null does not run processState, so the last queue and actions stay readable.
     */
    override fun release() {
        lock.withLock {
            if (!active) return
            active = false
        }
        gate.closeGate()
        queueState = null
    }

    /**
     * Wraps the inner Queue, hands it out as QueueData and builds a fresh QueueCursor on each
     * getSnapshot call.
     */
    private class ConnectPlaybackQueue(
        description: PlaybackDescription,
        initialTrackIndex: Int,
        val tracks: List<IndexedTrack>,
        val order: List<Int>?
    ) : PlaybackQueue {

        private val queue = Queue(
            tracks = tracks,
            description = description,
            order = order,
            initialTrackIndex = initialTrackIndex
        )

        /**
         * The cursor gets the tracks, the shuffle order and startIndex + 1, so a startIndex of -1
         * becomes 0.
         */
        fun getSnapshot(): QueueCursor {
            return QueueCursor(
                queue.tracks,
                queue.order,
                queue.startIndex + 1
            )
        }

        override fun getQueueData(): QueueData {
            return queue
        }

        override fun getTrackInfo(track: BaseTrack): TrackInfo? {
            return queue.getTrackInfo(track)
        }

        /**
         * Each instance takes a distinct internalId from the shared counter by default, and equals
         * compares it. Two Queues built with the default id are therefore never equal, even with
         * identical tracks.
         */
        private class Queue constructor(
            val internalId: String = newInfo(),
            @get:JvmName("indexedTracks") val tracks: List<IndexedTrack>,
            @get:JvmName("playbackDescription") val description: PlaybackDescription,
            @get:JvmName("shuffleOrder") val order: List<Int>?,
            val initialTrackIndex: Int
        ) : PlaybackQueue, QueueData {

            override fun getTracks(): List<BaseTrack> = tracks

            override fun getDescription(): PlaybackDescription = description

            override fun getOrder(): List<Int>? = order

            /**
             * Position of the current track in play order. It is -1 for an empty list with index
             * -1 and for an out-of-range index. With a shuffle order the index is looked up in it,
             * so order [2, 0, 1] and index 0 give 1, and a size mismatch between order and tracks
             * gives -1. With no order, the index is used as is.
             */
            val startIndex = when {
                initialTrackIndex == -1 && tracks.isEmpty() -> -1
                (initialTrackIndex !in tracks.indices) -> {
                    androidx.core.view.b_2.a("got position $initialTrackIndex in ${tracks.size} track list", null, 2)
                    -1
                }
                order != null -> {
                    if (order.size != tracks.size) {
                        androidx.core.view.b_2.a("got ${tracks.size} tracks, and ${order.size} shuffled indices", null, 2)
                        -1
                    } else order.indexOf(initialTrackIndex)
                }
                else -> initialTrackIndex
            }

            /**
             * Built on first lookup and not synchronized. Each track gets the album id or the
             * playlist key, depending on the content id type. Its from value comes from the
             * track's own source for a ConnectTrack, falling back to the description's analytics
             * fromId.
             */
            private val infos by lazy(LazyThreadSafetyMode.NONE) {
                tracks.associateWith {
                    TrackInfo(
                        (description.contentId as? ContentId.AlbumId)?.albumId,
                        (description.contentId as? ContentId.PlaylistId)?.key,
                        (it as? ConnectTrack)?.source?.from ?: description.contentAnalyticsOptions?.fromId,
                        "",
                        description.contentAnalyticsOptions?.aliceSessionId
                    )
                }
            }

            /**
             * The lookup uses the tracks' own equality, so a track not in this queue yields null.
             */
            override fun getTrackInfo(track: BaseTrack): TrackInfo? {
                return infos[track]
            }

            override fun getQueueData(): QueueData {
                return this
            }

            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is Queue) return false

                if (internalId != other.internalId) return false
                if (tracks != other.tracks) return false
                if (description != other.description) return false
                if (order != other.order) return false
                if (initialTrackIndex != other.initialTrackIndex) return false

                return true
            }

            override fun hashCode(): Int {
                var result = internalId.hashCode()
                result = 31 * result + tracks.hashCode()
                result = 31 * result + description.hashCode()
                result = 31 * result + (order?.hashCode() ?: 0)
                result = 31 * result + initialTrackIndex
                return result
            }

            override fun toString(): String {
                return "Queue(internalId=$internalId, tracks=$tracks, description=$description, order=$order, initialTrackIndex=$initialTrackIndex)"
            }

            /**
             * The counter starts at 1, so the first id is connect_playback_1, and getAndIncrement
             * keeps ids distinct across threads.
             */
            companion object {
                private fun newInfo(): String {
                    return "connect_playback_${nextId.getAndIncrement()}"
                }

                private val nextId = AtomicLong(1)
            }
        }
    }
}
