/*
 * Keeps local playback in step with the queue states that remote connect devices publish while
 * this device is in ACTIVE mode. The init block collects the remote client's appended-queue diffs
 * in a scope built from a PendingGate and the main dispatcher. Each state either starts a new
 * playback or is passed to the existing playback wrapped in an AppendedQueueSync.
 * launchNewPlaybackOf picks content, radio or fallback launching by the state's subtype, and
 * launchFallbackOf reports an incompatible queue and switches to radio. The Playback.updateQueue
 * extension changes an existing playback's repeat mode, shuffle order, current track or whole
 * track list, depending on how the remote queue differs.
 */
package com.yandex.music.sdk.connect.domain.active

import androidx.core.view.b_2
import com.yandex.music.sdk.connect.ConnectFacade
import com.yandex.music.sdk.connect.ConnectLogTags
import com.yandex.music.sdk.connect.aidl.ConnectControlErrorType
import com.yandex.music.sdk.connect.domain.ConnectRemoteClient
import com.yandex.music.sdk.connect.model.ConnectAppendedQueueState
import com.yandex.music.sdk.facade.Facade
import com.yandex.music.sdk.mediadata.content.ContentAnalyticsOptions
import com.yandex.music.sdk.mediadata.content.ContentId
import com.yandex.music.sdk.mediadata.content.PlaybackDescription
import com.yandex.music.sdk.playback.Playback
import com.yandex.music.sdk.playback.conductor.copy
import com.yandex.music.sdk.queues.NoOpRadioFallbackListener
import com.yandex.music.shared.utils.collectIn
import com.yandex.music.shared.utils.coroutines.mainDispatcher
import com.yandex.music.shared.utils.throttleWithPrevious
import player.gate.PendingGate
import music.connect.queue.ContentControlErrorHandler
import music.connect.queue.PlaybackAccessListener
import music.connect.queue.AppendedQueueSync
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.flow.filterNot
import app.playback.queue.QueueManager
import app.coroutines.CoroutineScopes2.createScope
import app.core.VariantHolder

/**
 * Keeps no queue state of its own; each decision reads the current playback from
 * facade.playbackFacade at the moment a remote state arrives.
 */
internal class ConnectPlaybackController(
    @JvmField val facade: Facade,
    @JvmField val connectFacade: ConnectFacade,
    @JvmField val variantHolder: VariantHolder<*>?
) {

    /**
     * Property initializers run in order before the init block, so the gate exists before scope is
     * created from it, and scope exists before init collects into it.
     */
    private val gate = PendingGate()

    val scope = createScope(gate, mainDispatcher)

    init {
        "MusicSDK " + "PlaybackController"
        // Only states from ACTIVE mode are handled. States this device signed are dropped, updates are
        // throttled to 1000 ms, and a state whose signature equals the previous one is skipped so
        // the same remote state is not applied twice.
        connectFacade.remoteClient.diffsOf(ConnectRemoteClient.Mode.ACTIVE) { it.queueAppendedState }
            .filterNot { it.fullState.signature.isSelf }
            .throttleWithPrevious(1000)
            .distinctUntilChangedBy { it.fullState.signature }
            .collectIn(scope) { state ->
                val activePlayback = facade.playbackFacade
                // While currentPlaybackId is set, the incoming state is thrown away rather than
                // deferred. distinctUntilChangedBy has already recorded its signature, so that
                // same state will not arrive again later.
                if (activePlayback.currentPlaybackId != null) {
                    ConnectLogTags.controllerTag.debug {
                        "queue state -- skip (device actively launching queue)"
                    }
                    return@collectIn
                }

                val playback = activePlayback.activePlayback
                // With no playback the state starts a new one; otherwise the existing playback
                // applies it through AppendedQueueSync.
                if (playback == null) {
                    launchNewPlaybackOf(state)
                } else {
                    playback.accept(AppendedQueueSync(this, state))
                }
            }
    }

    /**
     * It first reports REMOTE_INCOMPATIBLE_QUEUE_LAUNCHED to the remote side and then starts radio
     * for state.id. Because a NoOpRadioFallbackListener is passed, the outcome of the radio launch
     * is not reported back by this method.
     */
    fun launchFallbackOf(state: ConnectAppendedQueueState) {
        ConnectLogTags.controllerTag.info(
            { "queue state -- FALLBACK replace playing entity" },
            { state.appendedCurrentTrack }
        )
        connectFacade.remoteClient.emitError(
            ConnectControlErrorType.REMOTE_INCOMPATIBLE_QUEUE_LAUNCHED
        )

        facade.playbackFacade.fallbackLauncher.fallbackToRadio(
            state.id,
            true,
            null,
            NoOpRadioFallbackListener()
        )
    }

    /**
     * Content and radio states start playback with their own request and a
     * ContentControlErrorHandler bound to the state and this controller. Unsupported states go to
     * the radio fallback, and any other subtype is ignored.
     */
    fun launchNewPlaybackOf(state: ConnectAppendedQueueState) {
        ConnectLogTags.controllerTag.info(
            { "queue state -- replace playing entity" },
            { state.playbackId }
        )
        when (state) {
            is ConnectAppendedQueueState.ContentState -> {
                facade.playContent(
                    state.playbackRequest,
                    true,
                    ContentControlErrorHandler(state, this)
                )
            }
            is ConnectAppendedQueueState.RadioState -> {
                facade.playRadio(
                    state.radioRequest,
                    true,
                    ContentControlErrorHandler(state, this)
                )
            }
            is ConnectAppendedQueueState.UnsupportedState -> {
                launchFallbackOf(state)
            }
            else -> Unit
        }
    }

    fun Playback.updateQueue(state: ConnectAppendedQueueState.ContentState) {
        val contentId = conductor.contentId
        // Without a conductor content id there is nothing to compare against, so the update stops
        // before touching repeat mode or the queue.
        if (contentId == null) {
            b_2.a("updating content with nullable content id", null, 2)
            return
        }
        // A different content id is allowed only when the incoming id is a TracksId. For example,
        // a current EntityId A and an incoming EntityId B return here, while an incoming TracksId
        // goes on.
        if (contentId != state.contentId && state.contentId !is ContentId.TracksId) {
            b_2.a("updating content - expected the same content id: $contentId -> ${state.contentId}", null, 2)
            return
        }

        // Repeat mode is applied before the queue checks, so it still takes effect when the queue
        // is null or the remote playable list is empty.
        if (conductor.repeatMode != state.fullState.repeat) {
            ConnectLogTags.controllerTag.trace(
                { "queue state -- repeat_mode" },
                { state.fullState.repeat }
            )
            setRepeatMode(state.fullState.repeat)
        }

        // A null queue ends the update here. The cast throws if the playback's queue is not a
        // QueueManager.Queue.
        val queue = (queue ?: return) as QueueManager.Queue

        // Queues count as equal when their trackId sequences match in order; other track fields
        // are not compared.
        val currentIds = queue.tracks.map { it.trackId }
        val newIds = state.fullState.playables.map { it.trackId }

        when {
            // An empty remote list leaves shuffle, the current track and the track list as they
            // are.
            newIds.isEmpty() -> {
                ConnectLogTags.controllerTag.warn { "queue state -- empty (skip)" }
            }
            currentIds == newIds -> {
                if (queue.order != state.fullState.shuffleIndices) {
                    ConnectLogTags.controllerTag.trace(
                        { "queue state -- shuffle_mode" },
                        { state.fullState.shuffleIndices?.joinToString() }
                    )

                    val shuffleIndices = state.fullState.shuffleIndices
                    // Null or empty remote indices turn shuffle off.
                    if (shuffleIndices.isNullOrEmpty()) {
                        conductor.setShuffle(false)
                    } else {
                        val queueManager = conductor.queueManager
                        val internalQueue = queueManager.queue
                        // the remote order is applied only when it covers every track of the queue
                        val cursor = if (shuffleIndices.size != internalQueue.tracks.size) {
                            null
                        } else {
                            // For example, a 3-track queue with indices [2,0,1] is copied with
                            // that order and stored in the queue manager before the cursor is
                            // built. A 2-element list for 3 tracks gives a null cursor, and
                            // nothing is changed.
                            val shuffledQueue = internalQueue.copy(order = shuffleIndices)
                            queueManager.queue = shuffledQueue
                            shuffledQueue.createCursor()
                        }
                        if (cursor != null) {
                            // applyCursor also hands the reordered queue to the listeners.
                            conductor.applyCursor(cursor)
                            conductor.listeners.notify { setShuffle(true) }
                        }
                    }
                }

                // The current-track check runs after any shuffle change and compares the remote
                // index with conductor.currentIndex.
                val currentIndex = conductor.currentIndex
                val newIndex = state.fullState.currentPlayableIndex
                if (newIndex != currentIndex) {
                    // A negative remote index means the remote side has no current playable, so
                    // playback goes back to the start instead of selecting a track.
                    if (newIndex > -1) {
                        ConnectLogTags.controllerTag.trace(
                            { "queue state -- set current" },
                            { state.fullState.currentPlayable })

                        // Maps the remote position to the track's own id; an out-of-range
                        // position gives null and is reported as an error.
                        val targetIndex = queue.tracks.getOrNull(newIndex)?.id

                        // The same error is emitted whether the index has no track or selectTrack
                        // returns false.
                        if (targetIndex == null || !selectTrack(targetIndex, true, PlaybackAccessListener(this@ConnectPlaybackController))) {
                            connectFacade.remoteClient.emitError(ConnectControlErrorType.REMOTE_INCOMPATIBLE_PLAYABLE_SELECTED)
                        }
                    } else {
                        ConnectLogTags.controllerTag.trace(
                            { "queue state -- reset current" },
                            { "cause current_track is null" })

                        resetToStart()
                    }
                }
            }
            else -> {
                ConnectLogTags.controllerTag.trace(
                    { "queue state -- edit structure" },
                    { newIds.joinToString().let { "[$it]" } })
                val appendedTracks = state.appendedTracks
                val index = state.fullState.currentPlayableIndex
                val indices = state.fullState.shuffleIndices
                // The description is built only to branch on its contentId. It reaches
                // replaceTracks only in the TracksId case.
                val description = PlaybackDescription(
                    state.contentId,
                    PlaybackDescription.Context.BASED_ON_ENTITY,
                    null,
                    ContentAnalyticsOptions("", "")
                )
                // With a null id or an EntityId, the conductor keeps its content id and
                // replaceTracks gets no description. With a TracksId, the conductor's content id
                // is replaced first and the tracks after.
                when (description.contentId) {
                    null,
                    is ContentId.EntityId -> {
                        conductor.replaceTracks(
                            appendedTracks,
                            index,
                            indices,
                            null
                        )
                    }
                    is ContentId.TracksId -> {
                        conductor.contentId = description.contentId
                        conductor.replaceTracks(
                            appendedTracks,
                            index,
                            indices,
                            description
                        )
                    }
                }
            }
        }
    }
}
