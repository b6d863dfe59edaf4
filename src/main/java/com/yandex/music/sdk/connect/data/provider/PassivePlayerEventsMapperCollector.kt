/*
 * Converts passive player commands into playing-status emissions. Each command starts from the
 * playing state estimated from the combined state and changes exactly one field. Seek sets the
 * progress, Play sets the playing flag, and Speed sets the speed factor. Volume gives no state and
 * is dropped. The result becomes a status versioned at the command's timestamp and is emitted with
 * the command text, the combined state and the passive mode.
 */
package com.yandex.music.sdk.connect.data.provider

import app.connect.ConnectCombinedState
import app.connect.sync.Emission
import mapping.toPlayingStatus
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
            // The when is an expression without else, so each command subtype must be listed here,
            // and one that maps to null produces nothing downstream.
            when (this) {
                is ConnectPlayerFacade.Command.Seek ->
                    params
                        .estimatePlayingState()
                        .copy(progressMs = position.progressMs)
                is ConnectPlayerFacade.Command.Play ->
                    params
                        .estimatePlayingState()
                        .copy(playing = play)
                is ConnectPlayerFacade.Command.Speed ->
                    params
                        .estimatePlayingState()
                        .copy(speedFactor = speed)

                is ConnectPlayerFacade.Command.Volume -> null
            }
        }
        val emission = if (playingState != null) {
            // The version is created at the command's timestamp, which ties the status to when the
            // command was issued.
            val playingStatus = playingState.toPlayingStatus(
                version = provider.stateCollector.versionSigner.createUpdateVersionAt(command.timestamp)
            )
            Emission(
                playingStatus,
                command.toString(),
                params,
                ConnectRemoteClient.Mode.PASSIVE
            )
        } else {
            null
        }
        // Emission happens only for non-null results, so a volume command is logged but never
        // reaches the downstream collector.
        if (emission != null) {
            downstream.emit(emission)
        }
    }

}
