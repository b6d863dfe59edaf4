/*
 * Adapts a YxoPlayer and its ExoPlayer to the PlayerFacade2 interface, turning the player's state,
 * position, volume and error events into notifications for registered PlayerListeners. Loading a
 * new playable cancels any earlier waiting load, stores a Waiting pending action and prepares one
 * media source built by visiting the playable. The next state change or error from the player
 * commits that load in applyPendingAction, which sets the current playable, recomputes seek
 * availability and reports the outcome to the load's callback. The shouldPlay and paused flags
 * decide whether a stop is reported as STOPPED or SUSPENDED.
 */
package com.yandex.music.sdk.playerfacade

import collections.ListenerList
import com.yandex.music.sdk.authorizer.AccessLevel
import com.yandex.music.sdk.authorizer.AccessNotifier
import com.yandex.music.sdk.authorizer.GlobalAccessEventListener
import com.yandex.music.sdk.player.Player
import com.yandex.music.sdk.playback.conductor.TrackAccessPolicy
import com.yandex.music.sdk.yxoplayer.YxoPlayer
import factories.PlayerFacadeFactory
import java.util.Collections
import kotlin.math.max
import kotlin.math.min
import kotlin.properties.Delegates
import logging.Logger
import requests.getDefaultRequest
import app.visitor.MisaLixPlayable
import app.visitor.ConnectQueueVisitor as ConnectQueue
import app.visitor.Visitable as Playable
import app.visitor.TrackNode as Track
import com.google.android.exoplayer2.Renderer
import com.google.android.exoplayer2.source.MediaSource
import app.visitor.Visitor

internal class CorePlayerFacade(
    private val accessNotifier: AccessNotifier,
    private val playbackConductor: TrackAccessPolicy,
    dependencies: FacadeDependencies,
) : PlayerFacade2 {
    /**
     * The dependencies must be a PlayerFacadeFactory; any other FacadeDependencies implementation
     * makes this cast throw during construction.
     */
    private val factory = (dependencies as PlayerFacadeFactory)
    private val player =
        YxoPlayer(factory.context, factory.qualitySettings, factory.httpClient, factory.config.secretKey)

    private val listeners = ListenerList<PlayerListener>()

    /**
     * Listeners hear onStateChanged only when the value actually changes, so assigning the same
     * state again is silent.
     */
    private var state: PlayerFacadeState by Delegates.observable(PlayerFacadeState.STOPPED) { _, old, curr ->
        if (old != curr) listeners.notify { onStateChanged(curr) }
    }

    override fun getState2(): PlayerFacadeState = state
    /**
     * Set only when applyPendingAction commits a load, so it still holds the previous playable
     * while new media prepares.
     */
    private var currentPlayable: Playable? = null
    /**
     * At most one load waits at a time, because load cancels the previous Waiting action before
     * replacing it.
     */
    private var pendingAction: PendingAction = PendingAction.Idle
    private var playerActions = PlayerActions(SeekAction.UNAVAILABLE)
    /**
     * shouldPlay is set by start and cleared by stop and errors, while paused is set by reset and
     * cleared by start and resume.
     */
    private var shouldPlay = false
    private var paused = false
    private var progressChangeReason = ProgressChangeReason.PLAYING

    init {
        val playerListener = object : player.events.PlayerListener {

            override fun onStateChanged(yxoState: Player.State) {
                // After start then reset, shouldPlay and paused are both true, so STOPPED becomes
                // SUSPENDED; after stop, shouldPlay is false and it stays STOPPED.
                val state2 = when (yxoState) {
                    // Stopped while playback is wanted but paused from outside
                    Player.State.STOPPED -> if (shouldPlay && paused) {
                        PlayerFacadeState.SUSPENDED
                    } else PlayerFacadeState.STOPPED
                    Player.State.PREPARING -> PlayerFacadeState.PREPARING
                    Player.State.STARTED -> PlayerFacadeState.STARTED
                    Player.State.STOPPED_ON_EOS -> PlayerFacadeState.STOPPED_ON_EOS
                }
                // A waiting load is committed as a success before the new state is assigned, so
                // listeners hear the playable change before the state change.
                applyPendingAction(null)
                state = state2
            }

            override fun onPositionChanged(progress: Double, bySeek: Boolean) {
                val playable = currentPlayable ?: return
                var replay = false
                // After a rewind the progress drops back to zero once the replay has begun
                if (progressChangeReason == ProgressChangeReason.REPLAY_CURRENT_PLAYABLE) {
                    // When load is called with the current playable, doSetProgress arms this
                    // reason. For example, rewind at 30 s seeks to 0, and the first report of
                    // exactly 0.0 sends one onPlayableChanged(playable, true) and returns the
                    // reason to PLAYING.
                    if (progress == .0) replay = true
                    if (replay) progressChangeReason = ProgressChangeReason.PLAYING
                }
                listeners.notify { onProgress(progress, bySeek) }
                if (replay) {
                    Logger.debug("[846] playable replay detected!")
                    listeners.notify { onPlayableChanged(playable, true) }
                }
            }

            override fun onVolumeChanged(volume: Float) {
                listeners.notify { onVolumeChanged(volume) }
            }

            override fun onError(error: Player.ErrorType) {
                // Clearing shouldPlay keeps a later STOPPED from mapping to SUSPENDED, and a
                // waiting load is finished with this error passed to its callback.
                shouldPlay = false
                applyPendingAction(error)
                listeners.notify { onError(error) }
            }
        }
        // The contains check keeps this listener from being registered twice; addListener follows
        // the same rule.
        player.listeners.items.apply {
            if (!contains(playerListener)) add(playerListener)
        }
    }

    override fun addListener(listener: PlayerListener) {
        listeners.items.apply {
            if (!contains(listener)) add(listener)
        }
    }

    override fun removeListener(listener: PlayerListener) {
        listeners.items.remove(listener)
    }

    override fun shutdown(): PlayerFacade2.SnapshotState {
        // The playable, play flag and progress are captured before stop runs, and the last field
        // is always 0.0 here.
        val playableState = PlayerFacade2.SnapshotState(currentPlayable, isPlaying(), getProgress(), 0.0)
        stop(true)
        return playableState
    }

    override fun restoreState(snapshot: PlayerFacade2.SnapshotState) {
        // A snapshot is restored only if its playable's default request is still in the
        // conductor's queue; otherwise null is loaded, which clears the media.
        val requestToCheck = snapshot.playable?.getDefaultRequest()?.takeIf { playbackConductor.isPlayableInQueue(it) }
        if (requestToCheck == null) {
            val callback = object : PlaybackCallback {
                override fun onError(error: Player.ErrorType) {
                    this@CorePlayerFacade.stop(true)
                }
            }

            load(null, false, callback)
        } else {
            val callback = object : PlaybackCallback {
                override fun onCompleted() {
                    // This goes through the external seek path, so the position applies only if
                    // the seek action that applyPendingAction set before onCompleted is AVAILABLE.
                    doSetProgress(snapshot.progress, false)
                    if (snapshot.playing) this@CorePlayerFacade.start() else this@CorePlayerFacade.stop(true)
                }

                override fun onError(error: Player.ErrorType) {
                    this@CorePlayerFacade.stop(true)
                }
            }

            load(snapshot.playable, false, callback)
        }
    }

    /**
     * Prepared means the ExoPlayer timeline holds at least one window.
     */
    override fun isPrepared(): Boolean = player.exoPlayer.currentTimeline.windowCount > 0

    override fun getPlayable(): Playable? = currentPlayable

    override fun load(playable: Playable?, interactive: Boolean, callback: PlaybackCallback?) {
        // Loading the same playable again does not reload the media. A non-null playable restarts
        // from 0 through the replay path, and in every case the callback completes at once without
        // a pending action.
        if (playable == currentPlayable) {
            playable?.let { doSetProgress(.0, true) }
            callback?.onCompleted()
        } else {
            progressChangeReason = ProgressChangeReason.PLAYING
            val pendingAction = PendingAction.Waiting(playable, interactive, callback)
            // The replaced load's callback gets onPrepared through cancel rather than onCompleted
            // or onError.
            this.pendingAction.cancel()
            this.pendingAction = pendingAction
            if (playable == null) {
                // Nothing to play: stop and drop the loaded media
                player.stop()
                player.exoPlayer.stop(false)
                player.exoPlayer.removeMediaItems(0, Int.MAX_VALUE)
            } else {
                player.mediaSourceSet.set(true)
                // Each Playable kind picks its own media source through the visitor, and the cast
                // fails if the visitor returns anything other than a MediaSource.
                val mediaSource = playable.accept(player.mediaSourceFactory.mediaSourceVisitor) as MediaSource
                player.exoPlayer.setMediaSources(Collections.singletonList(mediaSource), true)
                player.exoPlayer.prepare()
            }
        }
    }

    override fun getProgress(): Double = player.progress

    override fun getDuration(): Double = 1.0

    override fun isPlaying(): Boolean = player.exoPlayer.playWhenReady

    override fun getVolume(): Float = player.volume

    override fun setVolume(value: Float) {
        // Clamps to [0, 1], so 1.3 becomes 1.0 and -0.2 becomes 0.0, with a warning logged
        // whenever the value changed.
        val volume = max(0.0f, min(value, 1.0f))
        if (volume != value) {
            Logger.tag("YxoPlayer")
            Logger.warn("Progress $value must be in range [0.0; 1.0]")
        }
        player.volume = volume
        // Hand the new volume to the audio renderer
        player.exoPlayer.createMessage(player.renderer).setType(Renderer.MSG_SET_VOLUME).setPayload(volume).send()
        // This goes through the player's listeners, so the facade's own playerListener relays the
        // new volume to the facade listeners.
        player.listeners.notify { onVolumeChanged(volume) }
    }

    override fun getActions(): PlayerActions = playerActions

    override fun start() {
        // With nothing prepared, shouldPlay is left untouched and listeners only receive onIdle.
        if (isPrepared()) {
            shouldPlay = true
            paused = false
            player.exoPlayer.playWhenReady = true
            player.exoPlayer.prepare()
        } else {
            listeners.notify { onIdle() }
        }
    }

    override fun setPosition(millis: Double) {
        doSetProgress(millis, false)
    }

    override fun seekTo(millis: Double) {
    }

    override fun stop(reset: Boolean) {
        shouldPlay = false
        player.stop()
    }

    override fun reset() {
        // reset leaves shouldPlay as it is, so if playback was wanted, the resulting STOPPED is
        // reported as SUSPENDED and resume can restart it.
        paused = true
        player.stop()
    }

    override fun rewind() {
        val playable = currentPlayable ?: return
        // Passing the current playable sends load into its same-playable branch, which seeks to 0
        // with replay detection instead of reloading.
        load(playable, true, null)
    }

    override fun release() {
        player.exoPlayer.release()
        // Removing all queued handler callbacks after release keeps them from running later.
        player.handler.removeCallbacksAndMessages(null)
    }

    override fun resume() {
        paused = false
        // Playback restarts only if start requested it and neither stop nor an error cleared it
        // since.
        if (shouldPlay) {
            player.exoPlayer.playWhenReady = true
            player.exoPlayer.prepare()
        }
    }

    /**
     * A null error means success. Once Idle, this returns at once, so later state changes do
     * nothing further.
     */
    private fun applyPendingAction(error: Player.ErrorType?) {
        val pendingAction = when (val action = this.pendingAction) {
            PendingAction.Idle -> return
            is PendingAction.Waiting -> action
        }
        val playable: Playable? = pendingAction.playable

        currentPlayable = playable
        this.pendingAction = PendingAction.Idle

        // Tracks are always AVAILABLE, items depend on track.available, and a null playable is
        // UNAVAILABLE; onActionsChanged fires only when the result differs.
        val seekAction: SeekAction = playable?.accept(SeekActionResolver) ?: SeekAction.UNAVAILABLE
        if (seekAction != playerActions.seek) {
            val newAvailableActions = PlayerActions(seekAction)
            playerActions = newAvailableActions
            listeners.notify { onActionsChanged(newAvailableActions) }
        }

        if (playable != null) {
            listeners.notify { onPlayableChanged(playable, pendingAction.interactive) }
            // Clearing to null sends neither the playable change nor this zero progress.
            listeners.notify { onProgress(0.0, true) }
        }

        val callback: PlaybackCallback? = pendingAction.callback
        if (error == null) callback?.onCompleted() else callback?.onError(error)
    }

    private fun doSetProgress(millis: Double, internal: Boolean) {
        // Internal calls skip the availability check and arm replay detection. External calls seek
        // only when AVAILABLE; otherwise they re-announce the unchanged progress, and
        // SUBSCRIPTION_REQUIRED also reports access denial.
        if (internal) {
            progressChangeReason = ProgressChangeReason.REPLAY_CURRENT_PLAYABLE
            player.progress = millis
        } else {
            when (playerActions.seek) {
                SeekAction.AVAILABLE -> player.progress = millis
                SeekAction.UNAVAILABLE -> listeners.notify { onProgress(player.progress, false) }
                SeekAction.SUBSCRIPTION_REQUIRED -> {
                    listeners.notify { onProgress(player.progress, false) }
                    accessNotifier.notifyAccessDenied(
                        AccessLevel.SUBSCRIPTION,
                        GlobalAccessEventListener.Reason.PREVIEW_SEEK,
                    )
                }
            }
        }
    }

    private object SeekActionResolver : Visitor<SeekAction> {
        override fun visitTrack(track: Track) = SeekAction.AVAILABLE
        /**
         * For a queue, its catalog item decides between AVAILABLE and SUBSCRIPTION_REQUIRED.
         * Without one, the queue gives UNAVAILABLE.
         */
        override fun visitQueue(connectQueue: ConnectQueue) = connectQueue.misaLix?.let { if (it.track.available == true) SeekAction.AVAILABLE else SeekAction.SUBSCRIPTION_REQUIRED }
            ?: SeekAction.UNAVAILABLE
        /**
         * Only track.available equal to true gives AVAILABLE, so both null and false give
         * SUBSCRIPTION_REQUIRED.
         */
        override fun visitItem(item: MisaLixPlayable) = if (item.track.available == true) SeekAction.AVAILABLE else SeekAction.SUBSCRIPTION_REQUIRED
    }

    interface FacadeDependencies

    //region private

    private sealed class PendingAction {
        /**
         * Idle keeps this no-op, so only a Waiting action reports onPrepared when cancelled.
         */
        open fun cancel() {}

        object Idle : PendingAction()

        data class Waiting(
            val playable: Playable?,
            val interactive: Boolean,
            val callback: PlaybackCallback?,
        ) : PendingAction() {

            override fun cancel() {
                callback?.onPrepared()
            }
        }
    }

    //endregion
    //region enum

    private enum class ProgressChangeReason {
        /**
         * REPLAY_CURRENT_PLAYABLE lasts from an internal seek until a position of exactly 0.0
         * arrives or a new load sets PLAYING.
         */
        REPLAY_CURRENT_PLAYABLE, PLAYING
    }

    //endregion
}
