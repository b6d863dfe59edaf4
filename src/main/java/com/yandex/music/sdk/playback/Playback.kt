/*
 * Joins a PlaybackConductor and a PlayerFacade2 into one PlaybackController and PlaybackHandle.
 * The constructor registers the bridge listener on the bridge's conductor and player facade, and
 * this class's own listeners on its facade and conductor. release removes all of them and stops
 * the reporter. Player progress writes the conductor's position and rewind flag. Conductor events
 * are relayed to the PlaybackObservers added with enqueue. Published actions are the player's
 * visitor actions ANDed with the conductor's, and track selection checks access before setting the
 * current track.
 */
package com.yandex.music.sdk.playback

import app.playback.bridge.PlayAudioBridge as PlaybackControllerDependencies
import collections.ListenerList
import com.yandex.music.sdk.playback.conductor.PlaybackActions
import com.yandex.music.sdk.playback.conductor.PlaybackConductor
import com.yandex.music.sdk.playback.conductor.PlaybackConductor.ApplyResult
import com.yandex.music.sdk.playback.conductor.PlaybackConductorListener
import com.yandex.music.sdk.playback.conductor.PreviousTrackPredicate
import com.yandex.music.sdk.playback.conductor.RepeatMode
import com.yandex.music.sdk.playback.conductor.RepeatModeNotifier
import com.yandex.music.sdk.playback.conductor.SetCurrentTrackPosition
import com.yandex.music.sdk.playback.conductor.SetCurrentTrackResult1
import com.yandex.music.sdk.playback.conductor.SetCurrentTrackResult2
import com.yandex.music.sdk.playback.conductor.SetCurrentTrackResult3
import com.yandex.music.sdk.playback.conductor.TrackAccessEventListener
import com.yandex.music.sdk.playback.conductor.notifyQueueChanged
import com.yandex.music.sdk.playerfacade.PlayerFacade2
import com.yandex.music.sdk.playerfacade.PlayerListener
import playback.control2.PlaybackController
import logging.Logger
import kotlin.math.roundToLong
import app.visitor.Visitable
import playback.control3.PlaybackHandle
import playback.control3.PlaybackObserver
import playback.control3.PlaybackVisitor
import app.playback.queue.PlaybackQueue
import app.playback.PlaybackActionsVisitor
import app.playback4.ConnectPlaybackVisitor

internal class Playback(
        playerFacade: PlayerFacade2,
        @JvmField internal val conductor: PlaybackConductor,
        dependencies: PlaybackControllerDependencies
) : PlaybackController, PlaybackHandle {

    private val playerFacade = playerFacade
    private val dependencies = dependencies
    /**
     * Observers added through enqueue; both inner listeners notify them.
     */
    private val listeners = ListenerList<PlaybackObserver>()

    private val playerFacadeListener: PlayerListener = object : PlayerListener {
        // Any playable change republishes the combined actions.
        override fun onPlayableChanged(playable: Visitable, isForced: Boolean) {
            listeners.notify {
                onActionsChanged(playbackActions)
            }
        }

        override fun onProgress(fraction: Double, isSeek: Boolean) {
            // Progress is ignored while the conductor has no contentId.
            val playbackId = conductor.contentId?.let(PlaybackId::PlaybackQueueId) ?: return
            val currentTrack = conductor.currentTrack
            val newPosition = if (currentTrack == null) 0L else {
                // A restricted track measures progress against addedAt, or duration when addedAt
                // is null. Unrestricted: duration 200000 at fraction 0.5 gives position 100000.
                val duration = if (conductor.accessController.isRestrictedForPlayback(playbackId, currentTrack)) {
                    currentTrack.addedAt ?: currentTrack.duration
                } else {
                    currentTrack.duration
                }
                (duration * fraction).roundToLong()
            }
            conductor.position = newPosition
            // Rewind opens once the position reaches 3500; previous and next keep their current
            // values.
            conductor.availableActions = PlaybackActions(
                    rewind = newPosition >= 3500,
                    previous = conductor.availableActions.previous,
                    next = conductor.availableActions.next)
        }
    }

    private val playbackConductorEventListener = object : PlaybackConductorListener {

        override fun setActions(actions: PlaybackActions) {
            // Observers get the combined result of getPlaybackActions, not only the conductor's
            // actions.
            listeners.notify {
                onActionsChanged(playbackActions)
            }
        }

        override fun setRepeatMode(mode: RepeatMode) {
            listeners.notify {
                onRepeatChanged(mode)
            }
        }

        override fun onNothingPlay(needSubscription: Boolean) {
            listeners.notify {
                onNothingToPlay(needSubscription)
            }
        }

        override fun loadQueue(queue: PlaybackQueue, callback: Function0<Unit>) {
            listeners.notifyQueueChanged(queue, callback)
        }

        override fun stopPlayback() {
            listeners.notify {
                onIdle()
            }
        }
    }

    init {
        // подключение реализации
        val conductorListeners = dependencies.conductor.listeners
        // The contains check keeps the bridge listener from being added twice to a shared
        // conductor.
        if (!conductorListeners.items.contains(dependencies.listener)) {
            conductorListeners.items.add(dependencies.listener)
        }

        dependencies.playerFacade.addListener(dependencies.listener)

        playerFacade.addListener(playerFacadeListener)
        // Likewise keeps this instance's conductor listener from being added twice.
        if (!conductor.listeners.items.contains(playbackConductorEventListener)) {
            conductor.listeners.items.add(playbackConductorEventListener)
        }
    }

    override fun setShuffleEnabled(enabled: Boolean) {
        conductor.setShuffle(enabled)
    }

    override fun isShuffleEnabled(): Boolean = conductor.queueManager.hasQueue()

    override fun enqueue(listener: PlaybackObserver) {
        // A listener that is already registered is not added again.
        if (!listeners.items.contains(listener)) {
            listeners.items.add(listener)
        }
    }

    override fun setRepeatMode(value: RepeatMode) {
        // Setting the current mode again only logs an error; no notification and no action update.
        if (value == conductor.repeatMode) {
            Logger.tag("PlaybackConductor")
            Logger.error("repeat mode is already ${conductor.repeatMode}")
        } else {
            conductor.repeatMode = value
            conductor.listeners.notify(RepeatModeNotifier(value))
            // previous and next are recomputed from the new mode at the current cursor; rewind
            // still uses the 3500 threshold.
            conductor.availableActions = PlaybackActions(
                    rewind = conductor.position >= 3500,
                    previous = conductor.repeatMode.hasPrevious(conductor.cursor),
                    next = conductor.repeatMode.hasNext(conductor.cursor))
        }
    }

    override fun getQueue(): PlaybackQueue? = conductor.getQueue()

    /**
     * Null while the conductor has no contentId.
     */
    override fun getPlaybackId(): PlaybackId? = conductor.contentId?.let(PlaybackId::PlaybackQueueId)

    override fun getRepeatMode(): RepeatMode = conductor.repeatMode

    override fun dequeue(listener: PlaybackObserver) {
        listeners.items.remove(listener)
    }

    override fun getPlaybackActions(): PlaybackActions {
            // With no playable, the conductor's actions are returned as they are. Otherwise each
            // action needs both sides, e.g. player next true and conductor next false gives next
            // false.
            val playerActions = playerFacade.playable?.accept(PlaybackActionsVisitor.INSTANCE)
            if (playerActions == null) {
                return conductor.availableActions
            }
            val conductorActions = conductor.availableActions
            return PlaybackActions(
                rewind = playerActions.rewind && conductorActions.rewind,
                previous = playerActions.previous && conductorActions.previous,
                next = playerActions.next && conductorActions.next)
        }

    override fun isPlaying(): Boolean
        = playerFacade.isPlaying

    override fun next() {
        // Nothing happens when there is no playable.
        val playerActions = playerFacade.playable?.accept(PlaybackActionsVisitor.INSTANCE) ?: return
        // Short-circuit order: conductor.next runs only if the player allows next, and start runs
        // only if next returned true while paused.
        if (playerActions.next && conductor.next(true) && !playerFacade.isPlaying) {
            playerFacade.start()
        }
    }

    override fun checkTrackAccess(id: Int, isUserAction: Boolean, listener: TrackAccessEventListener) {
        // The listener's onSuccess takes no argument, so the shouldPlay flag never reaches it.
        selectTrack(id, isUserAction, TrackAccessAdapter(listener))
    }

    override fun <T> accept(visitor: ConnectPlaybackVisitor<T>): T = visitor.onPlayback(this)

    override fun <T> accept(visitor: PlaybackVisitor<T>): T {
        return visitor.visitPlayback(this)
    }

    override fun release() {
        dependencies.apply {
            conductor.listeners.items.remove(listener)
            playerFacade.removeListener(listener)
            // Sends an END record if a listening stretch is still open.
            reporter.stopListening()
        }

        playerFacade.removeListener(playerFacadeListener)
        conductor.listeners.items.remove(playbackConductorEventListener)
    }

    /**
     * Returns false when there is no contentId, the id is not in the cursor, or an access check
     * fails. A skip or a success returns true.
     */
    internal fun selectTrack(id: Int, isUserAction: Boolean, callback: TrackAccessCallback): Boolean {
        conductor.contentId ?: return false
        val index = conductor.cursor.indexOfFirst(SetCurrentTrackPosition(id))
        return if (index == -1) {
            Logger.tag("PlaybackConductor")
            Logger.error("There is no track with such id: $id")
            false
        } else {
            val track = conductor.cursor.getTrack(index)
            // playingTrack is set before the access checks, so it stays set even when a check
            // fails.
            conductor.playingTrack = track

            // Checks run in order and the first match decides: locked for user, then premium only,
            // then unavailable offline.
            val result = when {
                conductor.accessController.isLockedForUser(track) -> {
                    PlaybackConductor.checkAccess(isUserAction, conductor, index, true, SetCurrentTrackResult1)
                }
                conductor.accessController.isPremiumOnly(track) -> {
                    PlaybackConductor.checkAccess(isUserAction, conductor, index, true, SetCurrentTrackResult2)
                }
                conductor.accessController.isUnavailableOffline(track) -> {
                    PlaybackConductor.checkAccess(isUserAction, conductor, index, true, SetCurrentTrackResult3)
                }
                else -> {
                    // An unrestricted track is set directly and reported as Skipped, which the
                    // callback gets as onSuccess(false).
                    val skipped = ApplyResult.Skipped
                    conductor.doSetCurrentTrack(index, true)
                    skipped
                }
            }

            when (result) {
                ApplyResult.Skipped -> callback.onSuccess(false)
                ApplyResult.Success -> callback.onSuccess(true)
                is ApplyResult.Failure -> {
                    callback.onError(result.error)
                    return false
                }
            }
            true
        }
    }

    fun resetToStart() {
        conductor.cursor.index = 0
        conductor.next(false)
    }

    /**
     * previous passes force on as playWhenReady.
     */
    override fun previous(force: Boolean) = setPlayWhenReady(force)

    override fun setPlayWhenReady(playWhenReady: Boolean) {
        val playerActions = playerFacade.playable?.accept(PlaybackActionsVisitor.INSTANCE) ?: return
        // Rewinding is considered only when playWhenReady is false.
        val needRewind = playerActions.rewind && !playWhenReady
        val needPrevious = playerActions.previous
        if (!needRewind && !needPrevious) {
            return
        }
        conductor.contentId ?: return
        // Position 5000 with rewind allowed rewinds, and counts as a skip even with no current
        // track. Position 2000 falls through to previous if that is allowed.
        val trySkipped = if (needRewind && conductor.position >= 3500) {
            if (conductor.currentTrack != null) {
                playerFacade.rewind()
            }
            true
        } else if (needPrevious) {
            // Whether startPlayback reports success decides whether the player is started below.
            conductor.startPlayback(conductor.findCandidate(conductor.cursor, PreviousTrackPredicate, null), true, null)
        } else {
            false
        }
        // A paused player is started after a rewind or a successful move to the previous track.
        if (trySkipped && !playerFacade.isPlaying) {
            playerFacade.start()
        }
    }

    /**
     * Reports the result of selectTrack: an access error, or success with a flag that is true only
     * when an access check returned Success.
     */
    internal interface TrackAccessCallback {
        fun onError(error: TrackAccessEventListener.ErrorType)
        fun onSuccess(shouldPlay: Boolean)
    }

    private class TrackAccessAdapter(private val listener: TrackAccessEventListener) : TrackAccessCallback {
        override fun onError(error: TrackAccessEventListener.ErrorType) {
            listener.onError(error)
        }

        override fun onSuccess(shouldPlay: Boolean) {
            listener.onSuccess()
        }
    }
}
