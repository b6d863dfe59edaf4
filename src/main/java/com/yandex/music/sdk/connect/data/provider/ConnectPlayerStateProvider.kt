/*
 * Turns a flow of combined connect states into a flow of PlayerState for the sync layer. Each
 * combined state is mapped to idle, passive or active mode. Passive mode merges the player-facade
 * commands and playback actions pushed into this provider. Active mode follows the current
 * playback handle. A separate one-shot "empty queue fix" channel adds fallback states for any
 * non-null combined state. flatMapLatest cancels the inner flows of the previous combined state
 * when a new one arrives, and null emissions are filtered out before each emission is logged and
 * unwrapped to its value. The mutable flows declared here are the inputs other code pushes into.
 */
package com.yandex.music.sdk.connect.data.provider

import app.connect.ConnectCombinedState
import app.connect.sync.PlaybackStateMapper
import app.connect.ConnectRemotePlayableKt.toPlayable
import app.div.MusicUtils.toConnectRemotePlayable as playableItemOf
import app.position.PlaybackSourceNames
import queue.PlayerQueueFactory
import app.cyvitec.PlayerStateProvider
import com.yandex.media.cyvitec.service.PlayerQueue
import com.yandex.media.cyvitec.service.PlayerQueueInject
import com.yandex.media.cyvitec.service.PlayerState
import com.yandex.media.cyvitec.service.PlayerStateOptions
import com.yandex.media.cyvitec.service.PlayingStatus
import com.yandex.music.sdk.connect.ConnectLogTags
import com.yandex.music.sdk.connect.aidl.ConnectControlErrorType
import com.yandex.music.sdk.connect.data.provider.helper.ConnectLocalDeviceStateCollector
import com.yandex.music.sdk.connect.domain.passive.ConnectPlayback
import com.yandex.music.sdk.connect.domain.passive.ConnectPlayerFacade
import com.yandex.music.sdk.facade.InteractionTracker
import com.yandex.music.sdk.facade.PlaybackFacade
import com.yandex.music.sdk.playerfacade.PlayerFacade2
import com.yandex.music.sdk.radio.RadioPlaybackQueue
import com.yandex.music.sdk.radio.RadioTrackMapper.mapTrack as radioTrackOf
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.onEach
import java.util.concurrent.atomic.AtomicReference
import app.connect.QueueConverter
import app.connect.sync.PlaybackStateMapper.PlaybackState2 as PlaybackState
import app.connect.sync.Emission
import app.utils.handleFlow
import com.yandex.music.sdk.facade.playbackChangedFlow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.flow
import playback.control3.PlaybackHandle

internal class ConnectPlayerStateProvider(

    private val connectStateFlow: Flow<ConnectCombinedState>,

    internal val stateCollector: ConnectLocalDeviceStateCollector,

    private val modeSelector: PlaybackStateMapper,

    internal val playerFacade: PlayerFacade2,

    private val playbackFacade: PlaybackFacade,

    private val interactionTracker: InteractionTracker,

) : PlayerStateProvider {

    /**
     * Starts from a default Holder. getAndUpdate reads and replaces it in two separate steps and
     * returns the value from before the update.
     */
    internal val holderState = AtomicReference(Holder())

    /**
     * With no replay, events emitted while nobody collects are lost. The 16 extra slots let
     * tryEmit succeed without suspending while a collector lags by up to 16 commands.
     */
    val playerFacadeEvents = MutableSharedFlow<ConnectPlayerFacade.Command>(extraBufferCapacity = 16)

    val playbackEvents = MutableSharedFlow<ConnectPlayback.PlayerAction>(extraBufferCapacity = 16)

    /**
     * Holds at most one pending event, and null means none. IdentityEvent is a data class whose
     * equality includes handled, so a new unhandled event equal to a pending unhandled one is
     * conflated by the StateFlow and not seen again.
     */
    val identityState = MutableStateFlow<IdentityEvent?>(null)

    /**
     * Each event yields its trigger once. Setting handled stops a second collector of the same
     * StateFlow from re-delivering it. Resetting to null afterwards lets a later event with the
     * same trigger count as a change. Example: setting IdentityEvent("x") emits "x" once and
     * leaves the state null.
     */
    internal val identityEvents = identityState
        .mapNotNull {
            if (it != null) {
                if (!it.handled) {
                    it.handled = true
                    it.trigger
                } else {
                    null
                }
            } else {
                null
            }
        }
        .onEach { identityState.value = null }

    /**
     * Same one-shot scheme as identityState. Its triggers feed the fallback path of every non-null
     * combined state.
     */
    val emptyQueueFixState = MutableStateFlow<IdentityEvent?>(null)

    private val emptyQueueFixEvents = emptyQueueFixState
        .mapNotNull {
            if (it != null) {
                if (!it.handled) {
                    it.handled = true
                    it.trigger
                } else {
                    null
                }
            } else {
                null
            }
        }
        .onEach { emptyQueueFixState.value = null }

    /**
     * Buffered like the other event flows, so up to 16 errors can be queued for a slow collector.
     */
    @JvmField internal val controlErrors = MutableSharedFlow<ConnectControlErrorType>(extraBufferCapacity = 16)

    /**
     * The position reported is the tracker's last interaction time, not a playback position.
     */
    override fun position() = interactionTracker.getLastInteractionTime()

    /**
     * The player events of the combined states that the connect state flow delivers.
     */
    override fun playerEvents(): Flow<PlayerState> = playerEvents(connectStateFlow)

    /**
     * No separate queue events are sent; the queue travels inside each PlayerState.
     */
    override fun queueEvents(): Flow<PlayerQueueInject> = emptyFlow()

    /**
     * The log message is built lazily, so the state is only formatted when the provider tag logs
     * at debug level.
     */
    override suspend fun playerState(): PlayerState = stateCollector.collectInitialState().also { state ->
        ConnectLogTags.providerTag.d({ "playerState" }) { "playerState: $state" }
    }

    /**
     * Builds a paused radio player state for [entityId] from the remote radio queue,
     * or returns null when no tracks are available.
     */
    internal suspend fun radioRemoteFallbackOf(entityId: String): PlayerState? {
        // The radio is prepared from a single seed, entityId. A missing radio state ends the
        // fallback with null.
        val radio = playbackFacade.playbackProvider.prepareRadioState(listOf(entityId), null) ?: return null
        // An empty radio queue also gives null, which guarantees that tracks.first() below has an
        // element.
        val tracks = radio.queue.items
            .map { radioTrackOf(it.track, null) }
            .takeIf { it.isNotEmpty() }
            ?: return null

        // One version is created and given to both the status and the queue, so the two parts of
        // the state carry the same version.
        val version = stateCollector.versionSigner.createUpdateVersion()
        // The state starts paused at 0 ms and normal speed, with the duration of the first track.
        val status = PlayingStatus.newBuilder()
            .setProgressMs(0L)
            .setDurationMs(tracks.first().duration)
            .setPaused(true)
            .setPlaybackSpeed(1.0)
            .setVersion(version)
            .build()

        // The queue is built for entityId as a RADIO entity with repeat mode NONE. Each track is
        // converted with playableItemOf under "connect" and then toPlayable.
        val queue = PlayerQueueFactory.create(
            entityId,
            PlayerQueue.EntityType.RADIO,
            PlayerQueue.EntityContext.BASED_ON_ENTITY_BY_DEFAULT,
            0,
            tracks.map { toPlayable(playableItemOf(it, "connect")) },
            null,
            PlayerStateOptions.newBuilder().setRepeatMode(PlayerStateOptions.RepeatMode.NONE).build(),
            null,
            version,
        )

        return PlayerState.newBuilder()
            .setStatus(status)
            .setPlayerQueue(queue)
            .build()
    }

    /**
     * Player commands change no part of the player state, so none of them gives an emission;
     * the playing status provider reports them.
     */
    private fun passiveEmissionOf(command: ConnectPlayerFacade.Command, target: ConnectCombinedState): Emission<PlayerState>? = null

    /**
     * Calls function once with the current holder, stores its result and returns the previous
     * holder, like AtomicReference.getAndUpdate.
     */
    internal fun getAndUpdate(
        state: AtomicReference<Holder>,
        function: (Holder) -> Holder,
    ): Holder {
        val temp = state.get()
        state.set(function(temp))
        return temp
    }

    /**
     * The defaults describe no playback source and hold no radio queue.
     */
    internal data class Holder(
        val playbackType: String = PlaybackSourceNames.describe(null),

        val radioQueue: RadioPlaybackQueue? = null,
    )

    /**
     * handled is mutable and counts in equals, so the same instance changes identity for StateFlow
     * conflation once it is marked handled.
     */
    data class IdentityEvent(
        val trigger: String,

        var handled: Boolean = false,
    )


    /**
     * Each combined state, null included, is mapped by PlayerEventsFlatMapLatest. Only non-null
     * emissions are logged and turned into their PlayerState values.
     */
    fun playerEvents(combinedEvents: Flow<ConnectCombinedState?>): Flow<PlayerState> {
        val flatMapLatest = PlayerEventsFlatMapLatest(this)
        val submitLogger = PlayerEventsSubmitLogger()
        return PlayerEventsMap(
            PlayerEventsNotNull(
                combinedEvents.flatMapLatest { combinedState -> flatMapLatest(combinedState) }
            ).onEach { submitLogger(it) }
        )
    }

    /**
     * Every command is trace-logged. Because passiveEmissionOf returns null for every command,
     * mapNotNull drops them all and this flow emits no states.
     */
    private class PassivePlayerEventsFlow(
        private val upstream: Flow<ConnectPlayerFacade.Command>,
        private val provider: ConnectPlayerStateProvider,
        private val target: ConnectCombinedState
    ) : Flow<Emission<PlayerState>> by upstream.mapNotNull({ command ->
        ConnectLogTags.defaultTag.trace(PlayerProcessCommandLog(command))
        provider.passiveEmissionOf(command, target)
    })

    private class PlayerProcessCommandLog(private val command: ConnectPlayerFacade.Command) :
        () -> String {

        override fun invoke(): String {
            return "player process command $command"
        }
    }

    private class PlayerEventsMap(
        private val upstream: Flow<Emission<PlayerState>>
    ) : Flow<PlayerState> by upstream.map({ it.value })

    private class PlayerEventsNotNull(
        private val upstream: Flow<Emission<PlayerState>?>
    ) : Flow<Emission<PlayerState>> by upstream.filterNotNull()

    /**
     * Logs the mode and trigger of each emission before its value is extracted.
     */
    private class PlayerEventsSubmitLogger {

        suspend operator fun invoke(emission: Emission<PlayerState>) {
            ConnectLogTags.defaultTag.trace { "${emission.mode}: trying to submit player_state by ${emission.trigger}" }
        }
    }

    /**
     * Forwards the trigger of each non-null event to the wrapped collector and ignores null
     * events.
     */
    private class SpecialTriggerCollector(
        private val collector: FlowCollector<String>
    ) : FlowCollector<IdentityEvent?> by object : FlowCollector<IdentityEvent?> { override suspend fun emit(event: IdentityEvent?) {
        if (event != null) {
            collector.emit(event.trigger)
        }
    } }

    private class PlayerEventsFlatMapLatest(private val provider: ConnectPlayerStateProvider) {

        /**
         * The mode mapper decides which sources feed states for this combined state. A null
         * combined state is passed to it as well.
         */
        operator fun invoke(combinedState: ConnectCombinedState?): Flow<Emission<PlayerState>?> {
            val modeEvents: Flow<Emission<PlayerState>?> = when (val playbackState = provider.modeSelector.toState(combinedState)) {
                // Idle mode produces no mode events.
                PlaybackState.IdlePlaybackState.INSTANCE -> emptyFlow()
                is PlaybackState.PassivePlaybackState -> {
                    passiveEventsMap(
                        passiveEvents = merge(
                            PassivePlayerEventsFlow(
                                upstream = provider.playerFacadeEvents,
                                provider = provider,
                                target = playbackState.state
                            ),
                            passivePlaybackEventsFlow(
                                upstream = provider.playbackEvents,
                                provider = provider,
                                target = playbackState.state
                            )
                        ),
                        provider = provider,
                        target = playbackState.state
                    )
                }
                is PlaybackState.ActivePlaybackState -> {
                    // The playback-changed flow emits at once for the current playback
                    // (initialEmit = true). flatMapLatest drops the triggers of a replaced handle,
                    // and each trigger goes through activeEvents against this combined state.
                    handleFlow(
                        target = provider.playbackFacade.playbackChangedFlow(initialEmit = true)
                            .flatMapLatest { activeEventsFlatMap(it, provider) },
                        result = activeEvents(provider, playbackState.state)
                    )
                }
                else -> emptyFlow()
            }
            // Fixer events need a combined state to build against, so a null state gets none.
            val fixerEvents: Flow<Emission<PlayerState>?> = when (combinedState) {
                null -> emptyFlow()
                else -> fallbackEventsMap(
                    fallbackEvents = fallbackEventsNotNull(
                        fallbackEvents = provider.emptyQueueFixEvents,
                        state = combinedState,
                        provider = provider
                    ),
                    state = combinedState
                )
            }
            // The single null from flowOf is removed by PlayerEventsNotNull, so it never reaches
            // subscribers.
            return merge(
                modeEvents,
                fixerEvents,
                flowOf(null)
            )
        }
    }

    private object PlayerStateInitialLog : () -> String {

        override fun invoke(): String {
            return "initial player queue state"
        }
    }

    /**
     * The device id for the conversion is taken from the queue's own version.
     */
    private class PlayerQueueConversion(private val playerState: PlayerState) : () -> Any? {

        override fun invoke(): Any? {
            return QueueConverter.fromPlayerQueue(
                playerState.playerQueue,
                playerState.playerQueue.version.deviceId
            )
        }
    }
}

private fun passiveEventsMap(
    passiveEvents: Flow<Emission<PlayerState>>,
    provider: ConnectPlayerStateProvider,
    target: ConnectCombinedState,
): Flow<Emission<PlayerState>> = PassiveEventsMapFlow(passiveEvents, provider, target)

private fun passivePlaybackEventsFlow(
    upstream: Flow<ConnectPlayback.PlayerAction>,
    provider: ConnectPlayerStateProvider,
    target: ConnectCombinedState,
): Flow<Emission<PlayerState>> = PassivePlaybackEventsFlow(upstream, provider, target)

/** The trigger messages of the active playback [handle]; none while there is no playback. */
private fun activeEventsFlatMap(handle: PlaybackHandle?, provider: ConnectPlayerStateProvider): Flow<Any> =
    flow { if (handle != null) ActiveEventsTransform(provider)(this, handle) }

/**
 * A new ActiveEventsEmitter is built for every trigger, and the trigger is passed as its string
 * form.
 */
private fun activeEvents(
    provider: ConnectPlayerStateProvider,
    state: ConnectCombinedState,
): suspend (Any) -> Emission<PlayerState> = { ActiveEventsEmitter(provider, state)(it.toString()) }

/**
 * Pairs each fixer trigger string with a PlayerState built for state. The result type fixes that
 * order.
 */
private fun fallbackEventsNotNull(
    fallbackEvents: Flow<String>,
    state: ConnectCombinedState,
    provider: ConnectPlayerStateProvider,
): Flow<Pair<String, PlayerState>> = FallbackPlayerStateFlow(fallbackEvents, state, provider)

/**
 * Turns each trigger and state pair into an Emission for state.
 */
private fun fallbackEventsMap(
    fallbackEvents: Flow<Pair<String, PlayerState>>,
    state: ConnectCombinedState,
): Flow<Emission<PlayerState>> = FallbackEventsFlow(fallbackEvents, state)
