/*
 * Builds the playing-status stream for the local device while it is the active Connect device.
 * Each combined connect state restarts a pipeline that watches playback changes for that state's
 * playback, then player track and progress events. Each event becomes an emission carrying a
 * status built from the state. The mapper then decides which emissions pass, and non-forced ones
 * wait on the collector before only the status value is sent on.
 */
package com.yandex.music.sdk.connect.data.provider

import app.connect.ConnectCombinedState
import app.connect.sync.Emission
import app.connect.sync.PlaybackStateMapper
import com.yandex.media.cyvitec.service.PlayingStatus
import com.yandex.music.sdk.connect.aidl.ConnectControlErrorType
import com.yandex.music.sdk.connect.data.provider.helper.ConnectLocalDeviceStateCollector
import com.yandex.music.sdk.connect.domain.ConnectRemoteClient
import com.yandex.music.sdk.connect.domain.passive.ConnectPlayback
import com.yandex.music.sdk.connect.domain.passive.ConnectPlayerFacade
import com.yandex.music.sdk.facade.PlaybackFacade
import com.yandex.music.sdk.facade.playbackChangedFlow
import com.yandex.music.sdk.playerfacade.PlayerFacade2 as PlayerFacade
import com.yandex.music.sdk.playerfacade.PlayerEvent
import com.yandex.music.sdk.playerfacade.playerStateFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.onEach
import mapping.toPlayingStatus
import requests.getDefaultRequest
import hostdeps.PlayingStatusProvider
import timber.log.Timber

internal class ConnectPlayingStatusProvider(
    private val connectStateFlow: Flow<ConnectCombinedState>,
    internal val stateCollector: ConnectLocalDeviceStateCollector,
    private val modeSelector: PlaybackStateMapper,
    private val playerFacade: PlayerFacade,
    private val playbackFacade: PlaybackFacade,
) : PlayingStatusProvider {

    /**
     * Player facade commands.
     */
    val playerEvents = MutableSharedFlow<ConnectPlayerFacade.Command>(extraBufferCapacity = 16)

    /**
     * Playback actions.
     */
    val playbackEvents = MutableSharedFlow<ConnectPlayback.PlayerAction>(extraBufferCapacity = 16)

    /**
     * Errors raised while processing control commands.
     */
    @JvmField internal val controlErrors = MutableSharedFlow<ConnectControlErrorType>(extraBufferCapacity = 16)

    /**
     * flatMapLatest cancels the previous state's pipeline when a new state arrives. mapNotNull
     * drops every emission the mapper returns null for. mapLatest cancels a pending wait as soon
     * as a newer emission arrives, so only the newest one can get through.
     */
    override fun playingStatusFlow(): Flow<PlayingStatus> {
        return connectStateFlow
            .flatMapLatest { state -> activeEvents(state) }
            .mapNotNull { emission -> modeSelector.select(emission) }
            .mapLatest { emission ->
                when {
                    // Forced emissions are sent at once. Others suspend in the collector's
                    // extension until its loading check completes.
                    emission.isForced -> emission
                    else -> with(stateCollector) { emission.delayWhilePlaybackAndPlayerLoadingCompleted() }
                }
            }
            .onEach { emission ->
                Timber.d("playing status emission: %s", emission.trigger)
            }
            .map { emission -> emission.value }
    }

    /**
     * Emissions of the local device while it is the active one: each change reported by the player
     * is turned into a forced playing status built from the current state.
     */
    private fun activeEvents(state: ConnectCombinedState): Flow<Emission<PlayingStatus>> {
        // Only passes playback changes whose active playback id matches the state's queue playback
        // id. When there is no active playback, its id is null, so the change is dropped unless
        // the state's id is also null. Each passing change restarts the player listeners.
        return playbackFacade.playbackChangedFlow(true)
            .filter { playbackFacade.activePlayback?.playbackId == state.queueAppendedState.playbackId }
            .flatMapLatest { getChangesFlow(playerFacade, state) }
            .map { triggerType ->
                val version = stateCollector.versionSigner.createUpdateVersion()
                // A fresh version is created for every emission, and the status reports the
                // playing state as stored.
                val playingStatus = state.playingState.toPlayingStatus(version)
                // Tagged as coming from the active mode, and stamped with wall-clock time in
                // milliseconds.
                Emission(
                    playingStatus,
                    triggerType,
                    state,
                    ConnectRemoteClient.Mode.ACTIVE,
                    true,
                    System.currentTimeMillis(),
                )
            }
    }

    /**
     * Trigger types of the player changes that require a new playing status.
     */
    private fun getChangesFlow(playerFacade: PlayerFacade, state: ConnectCombinedState): Flow<String> {
        // Takes the track id from playable events, drops repeats, and drops the track the state
        // already holds as current. Example: with A current, the events A, A, B yield a single
        // "track".
        val trackChanges = playerFacade.playerStateFlow(false)
            .mapNotNull { changes -> (changes as? PlayerEvent.PlayableEvent)?.playable?.getDefaultRequest()?.trackId }
            .distinctUntilChanged()
            .filter { trackId -> trackId != state.queueAppendedState.fullState.currentPlayable?.trackId }
            .map { "track" }

        // Keeps progress events with a position of zero or more. They are not deduplicated, so
        // every such tick produces a new status.
        val progressChanges = playerFacade.playerStateFlow(false)
            .mapNotNull { changes -> (changes as? PlayerEvent.ProgressEvent)?.position?.progressMs }
            .filter { progressMs -> progressMs >= 0 }
            .map { "progress" }

        // Both sources subscribe to the player state separately, and their triggers interleave in
        // arrival order.
        return merge(trackChanges, progressChanges)
    }
}
