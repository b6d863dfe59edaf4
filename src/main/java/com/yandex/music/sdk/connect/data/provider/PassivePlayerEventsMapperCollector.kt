package com.yandex.music.sdk.connect.data.provider

import app.connect.ConnectCombinedState
import app.connect.sync.Emission
import app.div.toPlayingStatus
import com.yandex.media.cyvitec.service.PlayingStatus
import com.yandex.music.sdk.connect.ConnectLogTags
import com.yandex.music.sdk.connect.domain.ConnectRemoteClient
import com.yandex.music.sdk.connect.domain.passive.ConnectPlayerFacade
import kotlinx.coroutines.flow.FlowCollector

internal class PassivePlayerEventsMapperCollector(
    private val downstream: FlowCollector<Emission<PlayingStatus>>,
    private val provider: ConnectPlayingStatusProvider,
    private val params: ConnectCombinedState
) : FlowCollector<ConnectPlayerFacade.Command> {

    override suspend fun emit(value: ConnectPlayerFacade.Command) {
        val command = value
        ConnectLogTags.providerTag.log { "playing process command $command" }

        val playingState = with(command) {
            // This when is an expression and must stay exhaustive, so a new Command subtype must
            // be mapped here. Seek, play and speed each override one field of the estimated state.
            // Volume yields null and emits nothing.
            when (this) {
                is ConnectPlayerFacade.Command.SeekCommand ->
                    params
                        .estimatePlayingState()
                        .copy(progressMs = position.millis)
                is ConnectPlayerFacade.Command.PlayCommand ->
                    params
                        .estimatePlayingState()
                        .copy(playing = playing)
                is ConnectPlayerFacade.Command.SpeedCommand ->
                    params
                        .estimatePlayingState()
                        .copy(speedFactor = speed)

                is ConnectPlayerFacade.Command.VolumeCommand -> null
            }
        }
        val emission = if (playingState != null) {
            // The version is taken at the command's own timestamp, not at the time the mapping
            // runs.
            val playingStatus = playingState.toPlayingStatus(
                version = provider.localDeviceStateCollector.versionProvider.versionAt(command.timestamp)
            )
            Emission(
                value = playingStatus,
                reason = command.toString(),
                params = params,
                mode = ConnectRemoteClient.Mode.PASSIVE
            )
        } else {
            null
        }
        if (emission != null) {
            downstream.emit(emission)
        }
    }

}
