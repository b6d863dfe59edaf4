/*
 * Models the remote Connect queue in four forms: a default empty one, an unsupported one, a
 * content queue and a radio queue. Each form carries the raw RemoteQueueState, and the shared lazy
 * properties turn its playables into tracks and pick the current one. Content and radio forms
 * derive their id, playback id and a ready request when they are built, reading from the
 * description or station they hold.
 */
package com.yandex.music.sdk.connect.model

import app.connect.RemoteQueueState
import app.di2.ViewUtilsKt.getCachedTrack
import app.visitor.MisaLixPlayable
import com.yandex.music.sdk.mediadata.content.ContentId
import com.yandex.music.sdk.mediadata.content.PlaybackDescription
import com.yandex.music.sdk.playback.PlaybackId
import com.yandex.music.sdk.requestdata.PlaybackRequest
import com.yandex.music.sdk.requestdata.RadioRequest
import playback2.IndexedTrack
import radio.station.RadioStationInfo

/**
 *  Данные об удалённой очереди Connect.
 */
internal sealed class ConnectAppendedQueueState {
    abstract val id: String
    abstract val fullState: RemoteQueueState
    abstract val playbackId: PlaybackId?
    abstract val trackPlayables: List<MisaLixPlayable>

    /**
     * Goes through the playables by index and uses the matching trackPlayables entry when one
     * exists, otherwise it falls back to getCachedTrack. With three playables and one
     * trackPlayable, only index 0 comes from trackPlayables. NONE mode means the first read is not
     * synchronized.
     */
    val appendedTracks: List<IndexedTrack> by lazy(LazyThreadSafetyMode.NONE) {
        fullState.playables.mapIndexed { i, playable ->
            trackPlayables.getOrNull(i)?.track ?: getCachedTrack(
                playable,
                fullState.contentId,
                0L
            )
        }
    }

    val appendedCurrentTrack: IndexedTrack? by lazy(LazyThreadSafetyMode.NONE) {
        // Null when the current index falls outside appendedTracks, for example in DefaultState
        // with its empty queue.
        appendedTracks.getOrNull(fullState.currentPlayableIndex)
    }

    object DefaultState : ConnectAppendedQueueState() {
        override val id: String = "connect"
        override val fullState: RemoteQueueState = RemoteQueueState.EMPTY
        override val trackPlayables: List<MisaLixPlayable> = emptyList()
        override val playbackId: PlaybackId? = null
    }

    data class UnsupportedState(
        override val fullState: RemoteQueueState
    ) : ConnectAppendedQueueState() {
        /**
         * Falls back to "connect", the same id as DefaultState, when there is no current playable
         * or it has no from value.
         */
        override val id: String = fullState.currentPlayable?.from ?: "connect"
        override val trackPlayables: List<MisaLixPlayable> = emptyList()
        override val playbackId: PlaybackId? = null
    }

    data class ContentState(
        override val fullState: RemoteQueueState,
        override val trackPlayables: List<MisaLixPlayable>,
        val playbackDescription: PlaybackDescription
    ) : ConnectAppendedQueueState() {
        /**
         * The !! throws when the description lacks analytics options, so a ContentState can't be
         * built without them.
         */
        override val id: String = playbackDescription.contentAnalyticsOptions!!.fromId
        val contentId: ContentId = playbackDescription.contentId
        override val playbackId: PlaybackId.PlaybackQueueId =
            PlaybackId.PlaybackQueueId(contentId)

        /**
         * Replays the whole remote list as customTrackList, starting at the current index with the
         * remote shuffle flag, and leaves progress unset.
         */
        val playbackRequest = with(playbackDescription) {
            PlaybackRequest(
                contentId = playbackId.contentId,
                play = true,
                position = fullState.currentPlayableIndex,
                progressMs = null,
                shuffle = fullState.shuffled,
                fromId = contentAnalyticsOptions!!.fromId,
                aliceSessionId = null,
                customTrackList = fullState.playables.map { it.trackId }
            )
        }
    }

    data class RadioState(
        override val fullState: RemoteQueueState,
        override val trackPlayables: List<MisaLixPlayable>,
        val station: RadioStationInfo
    ) : ConnectAppendedQueueState() {
        override val id: String = station.analyticsOptions.fromId
        override val playbackId: PlaybackId.PlaybackRadioId =
            PlaybackId.PlaybackRadioId(station.station.id)

        /**
         * initialTrackId is set only when the queue holds more than one playable; with a single
         * playable it stays null.
         */
        val radioRequest = RadioRequest(
            stationId = playbackId.radioStationId,
            play = true,
            fromId = station.analyticsOptions.fromId,
            initialTrackId = fullState.currentPlayable?.trackId.takeIf { fullState.playablesCount > 1 },
            dashboardId = null,
            aliceSessionId = station.analyticsOptions.aliceSessionId
        )
    }
}
