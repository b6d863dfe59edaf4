/*
 * Builds the local device's player state, meaning the playing status plus the queue, for the
 * connect sync layer. Each snapshot is taken on the main dispatcher only after any pending
 * playback request has cleared and the local player has a playable. The queue comes from the
 * active playback through a PlayerQueueMapper visitor, and the status and queue share one
 * UpdateVersion. If no state can be built, a paused, empty fallback state is returned instead.
 * CollectResult carries either the data or an error text through this path, and the error is
 * logged.
 */
package com.yandex.music.sdk.connect.data.provider.helper

import com.yandex.media.cyvitec.service.PlayerQueue
import com.yandex.media.cyvitec.service.PlayerState
import com.yandex.media.cyvitec.service.PlayerStateOptions
import com.yandex.media.cyvitec.service.PlayingStatus
import com.yandex.media.cyvitec.service.UpdateVersion
import com.yandex.music.sdk.connect.ConnectLogTags
import com.yandex.music.sdk.connect.domain.passive.ConnectPlayback
import com.yandex.music.sdk.engine.frontend.core.HostConnectConfig
import com.yandex.music.sdk.facade.InteractionTracker
import com.yandex.music.sdk.facade.PlaybackFacade
import com.yandex.music.sdk.facade.playbackRequestFlow
import com.yandex.music.sdk.playback.Playback
import com.yandex.music.sdk.playerfacade.PlayerFacade2 as PlayerFacade
import com.yandex.music.sdk.playerfacade.PlayerFacadeState
import com.yandex.music.sdk.playerfacade.PlayerListener
import com.yandex.music.sdk.playerfacade.PlayerActions
import com.yandex.music.sdk.player.Player
import app.visitor.Visitable
import com.yandex.music.sdk.radio.Radio
import com.yandex.music.shared.utils.coroutines.mainDispatcher
import app.connect.ConnectRemoteDevicesState
import connect.toRepeatMode
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull
import playback.control3.PlaybackVisitor
import queue.PlayerQueueFactory
import app.connect.sync.PlayerQueueMapper
import app.connect.sync.UpdateVersionFactory
import app.div.MusicUtils

/**
 * Needs versionSigner to stamp every snapshot, and playerFacade and playbackFacade as the sources
 * of status and queue. Callers only get states through collectInitialState or
 * collectStateWithTimeout.
 */
internal class ConnectLocalDeviceStateCollector(
    private val capabilities: HostConnectConfig.Capabilities,
    val versionSigner: UpdateVersionFactory,
    private val interactionTracker: InteractionTracker,
    private val playerFacade: PlayerFacade,
    val playbackFacade: PlaybackFacade,
) {

    /**
     * Being a singleton object implementing () -> String, one instance serves wherever a lazily
     * built message function is accepted.
     */
    object IndexByPositionWarning : () -> String {
        override fun invoke(): String =
            "WARNING: can't find current track index in queue by position!"
    }

    object IndexByIdWarning : () -> String {
        override fun invoke(): String = "WARNING: can't find current track id in queue at all"
    }

    /**
     * Zero progress and duration, paused, and an empty queue with currentPosition -1, meaning no
     * current track. Status and queue get the same version, which is index 0 by default.
     */
    private fun buildFallbackState(
        version: UpdateVersion = versionSigner.createUpdateVersionAt(0),
    ): PlayerState {
        val status = PlayingStatus.newBuilder()
            .setProgressMs(0)
            .setDurationMs(0)
            .setPaused(true)
            .setPlaybackSpeed(1.0)
            .setVersion(version)
            .build()
        val queue = PlayerQueueFactory.create(
            queueId = "",
            entityType = PlayerQueue.EntityType.VARIOUS,
            entityContext = PlayerQueue.EntityContext.BASED_ON_ENTITY_BY_DEFAULT,
            currentPosition = -1,
            list = emptyList(),
            from = null,
            options = createDefaultOptions(),
            shuffle = null,
            version = version
        )
        return PlayerState.newBuilder()
            .setStatus(status)
            .setPlayerQueue(queue)
            .build()
    }

    /**
     * Ждёт, пока не останется незавершённого запроса на запуск плейбека
     * и локальный плеер не получит playable.
     */
    private suspend fun awaitWhilePlaybackAndPlayerLoadingCompleted() {
        awaitWhilePlaybackLoadingCompleted()
        awaitWhilePlayerLoadingCompleted()
    }

    private suspend fun awaitWhilePlaybackLoadingCompleted() {
        // The flow reports the pending playback request, and null means none is outstanding, so
        // first() suspends until the request finishes.
        playbackFacade.playbackRequestFlow(true).filter { it == null }.first()
    }

    private suspend fun awaitWhilePlayerLoadingCompleted() {
        // Listener registration and the playable reads happen on the main dispatcher.
        withContext(mainDispatcher) {
            val playback = playbackFacade.activePlayback ?: return@withContext
            // Connect playback is driven remotely and has no local player to wait for.
            if (playback is ConnectPlayback) {
                return@withContext
            }
            callbackFlow {
                val awaitingPlayerInitializationCallback = object : PlayerListener {
                    override fun onStateChanged(state: PlayerFacadeState) {
                        // Any state change counts as completion once a playable exists.
                        if (playerFacade.playable != null) {
                            trySend(Unit)
                        }
                    }

                    override fun onProgress(position: Double, duration: Boolean) {
                        // Do nothing
                    }

                    override fun onVolumeChanged(volume: Float) {
                        // Do nothing
                    }

                    override fun onIdle() {
                        // Do nothing
                    }

                    override fun onError(errorType: Player.ErrorType) = Unit

                    override fun onPlayableChanged(playable: Visitable, interactive: Boolean) = Unit

                    override fun onActionsChanged(actions: PlayerActions) = Unit

                }
                // Registering before the check below means a playable set in between is still
                // seen, either by the check or by the listener.
                playerFacade.addListener(awaitingPlayerInitializationCallback)

                if (playerFacade.playable != null) {
                    trySend(Unit)
                }

                // first() cancels the flow after the first signal, so the listener is always
                // removed once a playable appears.
                awaitClose {
                    playerFacade.removeListener(awaitingPlayerInitializationCallback)
                }
            }.first()
        }
    }

    suspend fun collectInitialState(): PlayerState {
        // With no recorded interaction, one attempt is made and a null result falls back at once.
        // Otherwise the snapshot is retried under a time limit.
        return if (interactionTracker.getLastInteractionTime() <= 0) {
            awaitActualState()
        } else {
            collectStateWithTimeout()
        } ?: buildFallbackState()
    }

    internal suspend fun collectStateWithTimeout(
        timeout: Long = 5000,
        periodMs: Long = 500,
    ): PlayerState {
        // Retries a failed snapshot every periodMs until one succeeds or timeout elapses. With
        // 5000 and 500, that is roughly ten retries at most, fewer if the waits inside
        // awaitActualState take time. On timeout the fallback state is returned.
        val result = withTimeoutOrNull(timeout) {
            var state = awaitActualState()
            while (state == null) {
                delay(periodMs)
                state = awaitActualState()
            }
            state
        }
        return result ?: buildFallbackState()
    }

    /**
     * Waits for loading to finish and then returns the receiver unchanged, so a value can be
     * passed along after the wait.
     */
    suspend fun <T> T.delayWhilePlaybackAndPlayerLoadingCompleted(): T {
        awaitWhilePlaybackAndPlayerLoadingCompleted()
        return this
    }
    
    /**
     * Repeat mode NONE, used for the fallback queue.
     */
    fun createDefaultOptions(): PlayerStateOptions {
        return PlayerStateOptions.newBuilder()
            .setRepeatMode(PlayerStateOptions.RepeatMode.NONE)
            .build()
    }

    private suspend fun awaitActualState(): PlayerState? = withContext(mainDispatcher) {
        awaitWhilePlaybackAndPlayerLoadingCompleted()
        // A single version is created per snapshot so that status and queue stay consistent with
        // each other.
        val version = versionSigner.createUpdateVersion()
        // Missing progress or duration becomes 0.
        val progress = MusicUtils.getProgressMs(playerFacade) ?: 0L
        val duration = MusicUtils.getTrackDurationMs(playerFacade) ?: 0L
        val paused = !playerFacade.isPlaying
        val status = PlayingStatus.newBuilder()
            .setProgressMs(progress)
            .setDurationMs(duration)
            .setPaused(paused)
            .setPlaybackSpeed(1.0)
            .setVersion(version)
            .build()

        // With no active playback the error is "no playback". The mapper may also yield null data
        // along with its own error.
        val queueResult = playbackFacade.activePlayback?.accept(
            PlayerQueueMapper(
                this@ConnectLocalDeviceStateCollector,
                version
            )
        ) ?: CollectResult(null, "no playback")
        val queue = queueResult.data
        val stateResult = if (queue == null) {
            CollectResult<PlayerState>(null, queueResult.error)
        } else {
            CollectResult<PlayerState>(
                PlayerState.newBuilder().setStatus(status).setPlayerQueue(queue).build()
            )
        }
        // Failures are logged and end up as null, which callers turn into retries or the fallback.
        stateResult.apply {
            if (data == null) {
                ConnectLogTags.defaultTag.log { "collect state error: $error" }
            }
        }.data
    }

    /**
     * @return Null if options are not applicable.
     */
    fun resolvePlayerStateOptions(playbackFacade: PlaybackFacade): PlayerStateOptions? {
        // Only a regular Playback yields options, with the repeat mode taken from its conductor.
        // Radio, connect playback and the absence of an active playback all give null.
        return playbackFacade.activePlayback?.accept(
            object : PlaybackVisitor<PlayerStateOptions?> {
                override fun visitPlayback(playback: Playback): PlayerStateOptions? =
                    PlayerStateOptions.newBuilder()
                        .setRepeatMode(playback.conductor.repeatMode.toRepeatMode())
                        .build()

                override fun visitRadio(playback: Radio): PlayerStateOptions? = null

                override fun visitConnect(playback: ConnectPlayback): PlayerStateOptions? = null
            }
        )
    }

    fun isPlayingAllowed(
        devices: ConnectRemoteDevicesState,
        status: PlayingStatus?,
    ): Boolean = when {
        // Cases are checked in order. An active remote device or the alwaysPublish capability
        // allows playing before the status is consulted, and with no status playing is not
        // allowed.
        devices.activeDevice != null -> true
        capabilities.alwaysPublish -> true
        status != null -> status.paused
        else -> false
    }

    /**
     * Null data marks a failure. Error defaults to an empty string when data is present.
     */
    data class CollectResult<T>(
        val data: T? = null,
        val error: String = "",
    )
}
