/*
 * Emits the incoming event label as an ACTIVE-mode Emission with the local playing status, but
 * only while the local player still matches the remote state. Each emit reads a fresh local state
 * from the provider's state collector, then checks the queue position where the queue type needs
 * it and compares the current playable's id and type. Events that fail either check are dropped.
 */
package com.yandex.music.sdk.connect.data.provider

import app.connect.ConnectCombinedState
import app.connect.sync.Emission
import app.connect.ConnectRemotePlayableKt
import com.yandex.media.cyvitec.service.PlayerQueue
import com.yandex.media.cyvitec.service.PlayingStatus
import com.yandex.music.sdk.connect.domain.ConnectRemoteClient
import kotlinx.coroutines.flow.FlowCollector

internal class ActiveEventsCollector(
    private val collector: FlowCollector<Emission<PlayingStatus>>,
    private val provider: ConnectPlayingStatusProvider,
    private val remoteState: ConnectCombinedState,
) : FlowCollector<String> {
    override suspend fun emit(value: String) {
        val localState = provider.stateCollector.collectStateWithTimeout()
        val localQueue = localState.playerQueue

        // For some queue types the current position must match as well, not only the track
        val playing = when (localQueue?.entityType) {
            PlayerQueue.EntityType.UNKNOWN,
            PlayerQueue.EntityType.RADIO,
            PlayerQueue.EntityType.FM_RADIO,
            PlayerQueue.EntityType.VARIOUS,
            PlayerQueue.EntityType.USER_ONE,
            PlayerQueue.EntityType.GENERATIVE,
            PlayerQueue.EntityType.UNSPECIFIED,
            PlayerQueue.EntityType.UNRECOGNIZED,
            null -> true

            PlayerQueue.EntityType.PLAYLIST,
            PlayerQueue.EntityType.ALBUM,
            PlayerQueue.EntityType.ARTIST,
            PlayerQueue.EntityType.BOOK,
            PlayerQueue.EntityType.AUDIO_BOOK,
            PlayerQueue.EntityType.USER_MUSIC -> localState.playerQueue.currentPlayableIndex == remoteState.queueState.currentPlayableIndex
        }

        // Both ids come through nullable links. If there is no remote current playable and no
        // local entry at the current index, then null == null holds for both id and type, so
        // sameTrack is true.
        val playableId = remoteState.queueState.currentPlayable?.trackId?.trackId
        val localPlayableId = localState.playerQueue.playableListList
            ?.getOrNull(localState.playerQueue.currentPlayableIndex)
        val sameTrack = localPlayableId?.playableId == playableId &&
                localPlayableId?.playableType == remoteState.queueState.currentPlayable?.type?.let(ConnectRemotePlayableKt::toPlayableType)

        // The label passes through unchanged, paired with the remote state it was checked against.
        if (playing && sameTrack) {
            collector.emit(Emission(localState.status, value, remoteState, ConnectRemoteClient.Mode.ACTIVE))
        }
    }
}
