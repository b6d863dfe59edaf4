package com.yandex.music.sdk.connect.data.provider

import app.connect.ConnectCombinedState
import app.connect.QueueConverter
import app.connect.sync.ConnectModeSelector
import app.connect.sync.ConnectModeSelector.PlaybackState
import app.connect.sync.Emission
import app.utils.handleFlow
import com.yandex.media.cyvitec.service.PlayerState
import com.yandex.music.sdk.connect.ConnectLogTags
import com.yandex.music.sdk.connect.domain.passive.ConnectPlayback
import com.yandex.music.sdk.connect.domain.passive.ConnectPlayerFacade
import com.yandex.music.sdk.facade.PlaybackFacade
import com.yandex.music.sdk.facade.playbackChangedFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.onEach

internal class ConnectPlayerStateProvider(
    private val modeSelector: ConnectModeSelector,
    private val playbackFacade: PlaybackFacade,
    private val playerFacadeEvents: Flow<ConnectPlayerFacade.Command>,
    private val playbackEvents: Flow<ConnectPlayback.Command>,
    private val emptyQueueFixEvents: Flow<String>,
) {

    /**
     * Each new combined state cancels the flows built for the previous one, so only the latest
     * state's events reach subscribers.
     */
    fun playerEvents(combinedEvents: Flow<ConnectCombinedState?>): Flow<PlayerState> {
        val flatMapLatest = PlayerEventsFlatMapLatest(this)
        val submitLogger = PlayerEventsSubmitLogger()
        // Logging runs before PlayerEventsMap because the mode and trigger exist only on the
        // Emission wrapper, which the map strips off.
        return PlayerEventsMap(
            PlayerEventsNotNull(
                combinedEvents.flatMapLatest { combinedState -> flatMapLatest(combinedState) }
            ).onEach { submitLogger(it) }
        )
    }

    /**
     * Commands for which passiveEmissionOf returns null are dropped rather than emitted.
     */
    private class PassivePlayerEventsFlow(
        private val upstream: Flow<ConnectPlayerFacade.Command>,
        private val provider: ConnectPlayerStateProvider,
        private val target: ConnectCombinedState
    ) : Flow<Emission<PlayerState>> by upstream.mapNotNull({ command ->
        ConnectLogTags.log.v(PlayerProcessCommandLog(command))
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

    private class PlayerEventsSubmitLogger {

        suspend operator fun invoke(emission: Emission<PlayerState>) {
            ConnectLogTags.log.v { "${emission.mode}: trying to submit player_state by ${emission.trigger}" }
        }
    }

    /**
     * Null events are skipped; only the trigger of a present event is forwarded.
     */
    private class SpecialTriggerCollector(
        private val collector: FlowCollector<String>
    ) : FlowCollector<IdentityEvent?> by FlowCollector<IdentityEvent?>({ event ->
        if (event != null) {
            collector.emit(event.trigger)
        }
    })

    private class PlayerEventsFlatMapLatest(private val provider: ConnectPlayerStateProvider) {

        operator fun invoke(combinedState: ConnectCombinedState?): Flow<Emission<PlayerState>?> {
            // Idle mode emits no mode events, but the empty-queue fix events below still run for a
            // non-null state.
            val modeEvents: Flow<Emission<PlayerState>?> = when (val playbackState = provider.modeSelector.toState(combinedState)) {
                PlaybackState.IdlePlaybackState -> emptyFlow()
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
                    // Every playback change restarts the inner flow, so events from a replaced
                    // playback stop.
                    handleFlow(
                        target = provider.playbackFacade.playbackChangedFlow(internalPlayback = true)
                            .flatMapLatest { activeEventsFlatMap(it, provider) },
                        result = activeEvents(provider, playbackState.state)
                    )
                }
            }
            // A null combined state produces no fix events, because there is no state to attach
            // them to.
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
            // The trailing null is emitted immediately on every state change and is removed by
            // PlayerEventsNotNull, so it never reaches subscribers as a PlayerState.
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

    private class PlayerQueueConversion(private val playerState: PlayerState) : () -> Any? {

        override fun invoke(): Any? {
            // The device id comes from the queue's own version, so the converted queue refers to
            // the device that last versioned it.
            return QueueConverter.fromPlayerQueue(
                playerQueue = playerState.playerQueue,
                deviceId = playerState.playerQueue.version.deviceId
            )
        }
    }
}
