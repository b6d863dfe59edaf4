/*
 * Passes each upstream player-state emission through, but forces the status to paused when the
 * stateCollector says playing is not allowed for the current devices and status. In that case a
 * LOCAL_ILLEGAL_PLAYING_ATTEMPT error goes out on controlErrors before the rewritten emission is
 * sent downstream. PassiveEventsMapFlow creates one of these per collect call.
 */
package com.yandex.music.sdk.connect.data.provider

import app.connect.ConnectCombinedState
import app.connect.sync.Emission
import com.yandex.media.cyvitec.service.PlayerState
import com.yandex.music.sdk.connect.aidl.ConnectControlErrorType
import kotlinx.coroutines.flow.FlowCollector

internal class PassiveEventsMapCollector<T>(
    private val collector: FlowCollector<Emission<PlayerState>>,
    private val provider: ConnectPlayerStateProvider,
    private val state: ConnectCombinedState
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // Unchecked cast, so a value that is not an Emission fails here with a ClassCastException.
        val emission = value as Emission<PlayerState>
        val pState = emission.value
        var playerState = pState
        if (!provider.stateCollector.isPlayingAllowed(state.devices, playerState.status)) {
            provider.controlErrors.emit(ConnectControlErrorType.LOCAL_ILLEGAL_PLAYING_ATTEMPT)
            // Rebuilds the state so that it no longer plays
            val rebuilder: PlayerState.Builder.() -> Unit = {
                status = pState.status.toBuilder().setPaused(true).build()
            }
            // The builder starts from a copy of the current state, so only the status is replaced
            // and the queue and other fields are kept.
            val builder = PlayerState.newBuilder(playerState)
            builder.rebuilder()
            playerState = builder.build()
        }
        // Trigger, source state, mode, forced flag and timestamp are carried over unchanged.
        collector.emit(
            Emission(
                playerState,
                emission.trigger,
                emission.sourceState,
                emission.mode,
                emission.isForced,
                emission.timestampMs
            )
        )
    }
}
