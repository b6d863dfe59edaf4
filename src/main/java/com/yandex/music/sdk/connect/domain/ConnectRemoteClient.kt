/*
 * Holds the shared state of one connect session and the objects built around it. That state is a
 * nullable combined-state flow, an error stream, and a coroutine scope created from a switchable
 * gate on the main dispatcher. The player, playback, player-state and playing-status providers all
 * read from the same stateFlow, so a value written there reaches each of them. diffsOf narrows
 * that flow to the states that fit the requested Mode. All providers are lazy, so each is built on
 * first access, and building one also builds the lazy members it reads.
 */
package com.yandex.music.sdk.connect.domain

import app.connect.ConnectCombinedState
import app.connect.sync.PlaybackStateMapper
import app.connect.sync.UpdateVersionFactory
import app.coroutines.CoroutineScopes2.createScopeFromJob
import app.cyvitec.sync.CyvitecStateSync
import player.gate.ResettableGate
import player.gate.SwitchableGate
import com.yandex.music.sdk.connect.aidl.ConnectControlErrorType
import com.yandex.music.sdk.connect.data.provider.ConnectConnectivityProvider
import com.yandex.music.sdk.connect.data.provider.ConnectDeviceStateProvider
import com.yandex.music.sdk.connect.data.provider.ConnectPlayerStateProvider
import com.yandex.music.sdk.connect.data.provider.ConnectPlayingStatusProvider
import com.yandex.music.sdk.connect.data.provider.helper.ConnectLocalDeviceStateCollector
import com.yandex.music.sdk.connect.domain.passive.ConnectPlayerFacade
import com.yandex.music.sdk.connect.domain.passive.ConnectTracksMetaAppender
import com.yandex.music.sdk.contentcontrol.ContentControl
import com.yandex.music.sdk.engine.frontend.core.HostMusicSdkConfig
import com.yandex.music.sdk.facade.InteractionTracker
import com.yandex.music.sdk.facade.PlaybackFacade
import com.yandex.music.sdk.network.HttpProvider
import com.yandex.music.sdk.network.MusicSdkNetworkManager
import com.yandex.music.sdk.playerfacade.PlayerFacade2
import com.yandex.music.sdk.queues.QueuesFacade
import com.yandex.music.shared.utils.coroutines.mainDispatcher
import connect.remote.ConnectConfig
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import playback.connect.ConnectPlaybackProvider
import playback.connect.ConnectPlayerWrapper
import java.util.concurrent.locks.ReentrantLock

internal class ConnectRemoteClient(
    private val config: HostMusicSdkConfig,
    private val httpProvider: HttpProvider,
    private val interactionTracker: InteractionTracker,
    val interceptor: ConnectConfig,
    private val contentControl: ContentControl,
    private val networkManager: MusicSdkNetworkManager,
    private val playerFacade: PlayerFacade2,
    private val playbackFacade: PlaybackFacade,
    private val queuesFacade: QueuesFacade,
) {

    /**
     * ACTIVE selects states whose current device is active, and PASSIVE selects those whose
     * current device is not; diffsOf applies this choice.
     */
    enum class Mode { ACTIVE, PASSIVE }

    val lock = ReentrantLock()

    val activeState = MutableStateFlow(false)
    /**
     * Constructed with false; the scope on the next line is created from this gate.
     */
    val job: ResettableGate = SwitchableGate(false)
    val scope: CoroutineScope = createScopeFromJob(job, mainDispatcher)

    /**
     * Stays null until a state is set; providers and diffsOf read it through filterNotNull, so
     * null means there is no state yet.
     */
    val stateFlow = MutableStateFlow<ConnectCombinedState?>(null)
    /**
     * With replay 0 and one slot of extra buffer, tryEmit does not suspend; a value is dropped
     * when there are no subscribers or when the slot is still full.
     */
    private val errorChannel = MutableSharedFlow<ConnectControlErrorType>(extraBufferCapacity = 1)

    val errors: SharedFlow<ConnectControlErrorType> = errorChannel

    /**
     * The Boolean result of tryEmit is ignored, so a dropped error leaves no trace here.
     */
    fun emitError(type: ConnectControlErrorType) {
        errorChannel.tryEmit(type)
    }

    /**
     * Receives this client itself, so it can reach the client's other members.
     */
    private val connectPlayerFacade by lazy {
        ConnectPlayerFacade(this)
    }

    val appender by lazy {
        ConnectTracksMetaAppender(config.connect.capabilities, contentControl, networkManager)
    }

    val playerProvider by lazy {
        ConnectPlayerWrapper(stateFlow, connectPlayerFacade)
    }

    /**
     * First access also builds playerProvider, whose playerFacade is passed in, and the shared
     * modeSelector.
     */
    val playbackProvider by lazy {
        ConnectPlaybackProvider(
            stateFlow,
            modeSelector,
            playbackFacade,
            playerProvider.playerFacade,
            queuesFacade
        )
    }

    val handler by lazy { CyvitecStateSync(httpProvider.httpConfig) }

    private val versionSigner by lazy { UpdateVersionFactory(httpProvider.httpConfig) }

    /**
     * One mapper instance, shared by playbackProvider, playerStateProvider and
     * playingStatusProvider.
     */
    private val modeSelector by lazy { PlaybackStateMapper() }

    /**
     * One collector, shared by playerStateProvider and playingStatusProvider, which also share the
     * versionSigner passed in here.
     */
    private val playerStateCollector by lazy {
        ConnectLocalDeviceStateCollector(
            capabilities = config.connect.capabilities,
            versionSigner = versionSigner,
            interactionTracker = interactionTracker,
            playerFacade = playerFacade,
            playbackFacade = playbackFacade
        )
    }

    val playerStateProvider by lazy {
        ConnectPlayerStateProvider(
            connectStateFlow = stateFlow.filterNotNull(),
            stateCollector = playerStateCollector,
            modeSelector = modeSelector,
            playerFacade = playerFacade,
            playbackFacade = playbackFacade,
            interactionTracker = interactionTracker
        )
    }

    val deviceStateProvider by lazy {
        ConnectDeviceStateProvider(config, httpProvider.httpConfig)
    }

    val playingStatusProvider by lazy {
        ConnectPlayingStatusProvider(
            connectStateFlow = stateFlow.filterNotNull(),
            stateCollector = playerStateCollector,
            modeSelector = modeSelector,
            playerFacade = playerFacade,
            playbackFacade = playbackFacade
        )
    }

    val connectivityProvider by lazy {
        ConnectConnectivityProvider(networkManager)
    }

    /**
     * Null states are skipped, and the transformer runs only on states that pass the filter. For
     * example, an active current device gives true xor false, which is true under ACTIVE, and true
     * xor true, which is false under PASSIVE.
     */
    fun <T> diffsOf(
        mode: Mode,
        transformer: (ConnectCombinedState) -> T,
    ): Flow<T> = stateFlow
        .filterNotNull()
        .filter { it.devices.currentDevice.active xor (mode == Mode.PASSIVE) }
        .map(transformer)
}
