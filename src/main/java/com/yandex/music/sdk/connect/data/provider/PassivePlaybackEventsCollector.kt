/*
 * Turns each passive PlayerAction into at most one player-state emission. The first when derives a
 * remote queue state, either from the combined state's queue or, for track selections, as a new
 * signed queue. The second when derives a playing state from the estimated one. When both exist,
 * they are converted with a version taken at the action's timestamp and wrapped as a PASSIVE
 * Emission whose trigger is the action's string form.
 */
package com.yandex.music.sdk.connect.data.provider

import app.connect.ConnectCombinedState
import app.connect.RemoteQueueState
import app.connect.QueueConverter
import app.div.MusicUtils
import app.interpolation.ModelMappersKt
import app.music.util.MusicHelpers
import app.connect.sync.Emission
import com.yandex.media.cyvitec.service.PlayerState
import com.yandex.music.sdk.connect.ConnectLogTags
import com.yandex.music.sdk.connect.domain.ConnectRemoteClient
import com.yandex.music.sdk.connect.domain.passive.ConnectPlayback.PlayerAction
import com.yandex.music.sdk.connect.model.ConnectAppendedQueueState
import com.yandex.music.sdk.connect.model.ConnectContentId
import com.yandex.music.sdk.playback.conductor.RepeatMode
import kotlinx.coroutines.flow.FlowCollector

internal class PassivePlaybackEventsCollector<T>(
    private val collector: FlowCollector<Emission<PlayerState>>,
    private val provider: ConnectPlayerStateProvider,
    private val state: ConnectCombinedState
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // A value that is not a PlayerAction throws a ClassCastException here. After this line,
        // value is smart-cast for the when branches below.
        value as PlayerAction

        ConnectLogTags.providerTag.log { "playback process command $value" }

        // Next and Prev move currentPlayableIndex to value.index only for content and radio
        // appended states. Default and unsupported states keep the queue as it is, but they still
        // lead to an emission. For example, Next with index 3 in a content state copies the queue
        // with currentPlayableIndex 3. Rewind gives null, which later suppresses any emission.
        val remoteQueueState = when (value) {
            is PlayerAction.Next -> when (val appendedQueueState = state.queueAppendedState) {
                is ConnectAppendedQueueState.ContentState -> state.queueState.copy(currentPlayableIndex = value.index)
                is ConnectAppendedQueueState.RadioState -> state.queueState.copy(currentPlayableIndex = value.index, playables = state.queueState.playables)
                is ConnectAppendedQueueState.DefaultState,
                is ConnectAppendedQueueState.UnsupportedState -> state.queueState
            }
            is PlayerAction.RewindAction -> null
            is PlayerAction.Prev -> when (val appendedQueueState = state.queueAppendedState) {
                is ConnectAppendedQueueState.ContentState -> state.queueState.copy(currentPlayableIndex = value.index)
                is ConnectAppendedQueueState.RadioState -> state.queueState.copy(currentPlayableIndex = value.index, playables = state.queueState.playables)
                is ConnectAppendedQueueState.DefaultState,
                is ConnectAppendedQueueState.UnsupportedState -> state.queueState
            }
            is PlayerAction.Select -> state.queueState.copy(currentPlayableIndex = value.index)
            is PlayerAction.Repeat -> state.queueState.copy(repeat = value.repeatMode)
            is PlayerAction.Shuffle -> state.queueState.copy(shuffleIndices = value.indices)
            is PlayerAction.TrackSelection -> when (value) {
                is PlayerAction.TrackSelection.QueueSelection -> {
                    val request = value.request
                    val currentIndex = value.currentIndex
                    val items = value.tracks

                    // A non-null request.shuffle overrides the current queue's shuffled flag. A
                    // null value keeps the existing flag.
                    val isShuffled = request.shuffle ?: state.queueState.shuffled
                    val shuffleIndices = if (isShuffled) {
                        MusicHelpers.shuffleTracks(items, value.currentTrack)
                    } else null

                    // The signature comes from a fresh update version and that version's own
                    // deviceId. Repeat is reset to NONE, whatever the previous queue used.
                    val currentVersion = provider.stateCollector.versionSigner.createUpdateVersion()
                    RemoteQueueState(
                        contentId = ConnectContentId.QueueId(request.contentId),
                        currentPlayableIndex = currentIndex,
                        playables = items.map { MusicUtils.toConnectRemotePlayable(it, request.fromId) },
                        shuffleIndices = shuffleIndices,
                        repeat = RepeatMode.NONE,
                        signature = ModelMappersKt.toRemoteUpdateSignature(
                            currentVersion,
                            currentVersion.deviceId,
                        )
                    )
                }
                is PlayerAction.TrackSelection.RadioSelection -> {
                    val request = value.request
                    val items = value.tracks
                    val currentIndex = value.currentIndex

                    // Radio queues are built with no shuffle indices and with repeat NONE, and
                    // they get their own fresh update version.
                    val currentVersion = provider.stateCollector.versionSigner.createUpdateVersion()
                    RemoteQueueState(
                        contentId = ConnectContentId.RadioId(value.request.stationId),
                        currentPlayableIndex = currentIndex,
                        playables = items.map { MusicUtils.toConnectRemotePlayable(it, request.fromId) },
                        shuffleIndices = null,
                        repeat = RepeatMode.NONE,
                        signature = ModelMappersKt.toRemoteUpdateSignature(
                            currentVersion,
                            currentVersion.deviceId,
                        )
                    )
                }
            }
        }

        // The result stays null when there is no queue state or no playing state, so nothing is
        // emitted.
        val result = if (remoteQueueState != null) {
            val playingState = when (value) {
                // Prev, Next and Select restart at progress 0 and take the duration carried by the
                // action. Repeat and Shuffle keep the estimated playing state untouched. Track
                // selections also reset progress to 0, take the current track's duration and set
                // the speed factor to 1.0.
                PlayerAction.RewindAction -> null
                is PlayerAction.Prev -> state.estimatePlayingState().copy(progressMs = 0, durationMs = value.duration)
                is PlayerAction.Next -> state.estimatePlayingState().copy(progressMs = 0, durationMs = value.duration)
                is PlayerAction.Select -> state.estimatePlayingState().copy(progressMs = 0, durationMs = value.duration)
                is PlayerAction.Repeat -> state.estimatePlayingState()
                is PlayerAction.Shuffle -> state.estimatePlayingState()
                is PlayerAction.TrackSelection -> state.estimatePlayingState().copy(
                    playing = value.isShuffled(),
                    progressMs = 0,
                    durationMs = value.currentTrack.duration,
                    speedFactor = 1.0
                )
            }
            if (playingState != null) {
                // Status and queue are both converted with this single version created at the
                // action's timestamp. That timestamped version is separate from the one that signs
                // a newly built queue.
                val currentVersion = provider.stateCollector.versionSigner.createUpdateVersionAt(value.timestamp)
                val playerStatus = MusicUtils.toPlayingStatus(playingState, currentVersion)
                val playerQueue = QueueConverter.toPlayerQueue(remoteQueueState, currentVersion)
                Emission(
                    PlayerState.newBuilder()
                        .setStatus(playerStatus)
                        .setPlayerQueue(playerQueue)
                        .build(),
                    value.toString(),
                    state,
                    ConnectRemoteClient.Mode.PASSIVE
                )
            } else null
        } else null

        // Emits only when both states were derived; otherwise the action is dropped.
        result?.let { collector.emit(it) }
    }
}
