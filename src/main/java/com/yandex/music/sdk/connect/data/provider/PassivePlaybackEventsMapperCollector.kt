/*
 * Turns passive playback actions into playing-status emissions. Each action is logged and then
 * mapped to a playing state estimated from the combined state. Only a rewind produces a state, and
 * every other action is dropped without output. A produced state is converted to a status whose
 * version is signed at the action's timestamp. It is then wrapped with the action's text, the
 * combined state and the passive mode before going downstream.
 */
package com.yandex.music.sdk.connect.data.provider

import app.connect.ConnectCombinedState
import app.connect.sync.Emission
import mapping.toPlayingStatus
import com.yandex.media.cyvitec.service.PlayingStatus
import com.yandex.music.sdk.connect.ConnectLogTags
import com.yandex.music.sdk.connect.domain.ConnectRemoteClient
import com.yandex.music.sdk.connect.domain.passive.ConnectPlayback
import kotlinx.coroutines.flow.FlowCollector

internal class PassivePlaybackEventsMapperCollector(
    private val downstream: FlowCollector<Emission<PlayingStatus>>,
    private val provider: ConnectPlayingStatusProvider,
    private val params: ConnectCombinedState
) : FlowCollector<ConnectPlayback.PlayerAction> {

    override suspend fun emit(value: ConnectPlayback.PlayerAction) {
        val command = value
        ConnectLogTags.providerTag.log { "playing process command $command" }

        val playingState = with(command) {
            // This when has no else branch, so a new action subtype will not compile until it is
            // placed here, either mapped to a state or sent to null.
            when (this) {
                ConnectPlayback.PlayerAction.RewindAction ->
                    params
                        .estimatePlayingState()
                        .copy(progressMs = 0)
                is ConnectPlayback.PlayerAction.Prev,
                is ConnectPlayback.PlayerAction.Next,
                is ConnectPlayback.PlayerAction.Select,
                is ConnectPlayback.PlayerAction.Repeat,
                is ConnectPlayback.PlayerAction.Shuffle,
                is ConnectPlayback.PlayerAction.TrackSelection -> null
            }
        }
        val emission = if (playingState != null) {
            // The version comes from the action's own timestamp, so two statuses built from
            // actions with different timestamps get versions created at those different moments.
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
        // A null emission ends the call quietly, so ignored actions give downstream no value and
        // no error.
        if (emission != null) {
            downstream.emit(emission)
        }
    }

}
