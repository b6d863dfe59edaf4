/*
 * Builds the first ready radio state for a set of seeds by opening a new rotor session. It turns
 * the returned track sequence into queue items and wraps them in a playback queue set at its
 * start. The session request is repeated at most once, when the first batch is flagged pumpkin,
 * and the second result is used whatever its flag. The previous, current and pending items of the
 * returned state are all read from that one queue.
 */
package com.yandex.music.shared.radio.domain.playback

import com.yandex.music.shared.radio.domain.queue.RadioPlaybackQueueImpl
import app.radio3.RadioState
import app.radio3.RadioTracksLoader
import app.radio.queue.RadioQueueItem
import rotor.RotorRepository

class RadioInitialSessionStateProviderImpl(
    private val rotorRepository: RotorRepository,
) : RadioTracksLoader {
    override suspend fun fetchTracks(
        seeds: List<String>,
        stationId: String?,
    ): RadioState.Ready {
        // Tracks are requested in the response so the queue can be built from this one call, and
        // stationId is passed as the track to start from.
        var initialTracks = rotorRepository.sessionNew(
            seeds = seeds,
            queue = null,
            includeTracksInResponse = true,
            trackToStartFrom = stationId,
        )
        // A batch flagged as pumpkin is requested once more.
        if (initialTracks.pumpkin) {
            initialTracks = rotorRepository.sessionNew(
                seeds = seeds,
                queue = null,
                includeTracksInResponse = true,
                trackToStartFrom = stationId,
            )
        }
        // Every item of a batch carries that batch's id, so three tracks in one batch give three
        // items with the same session tracks id.
        val initialQueueItems = initialTracks.sequence.map {
            RadioQueueItem(
                /* sessionTracksId = */ initialTracks.batchId,
                /* track = */ it.track,
                /* trackLikeState = */ it.liked,
                /* trackParameters = */ it.trackParameters,
            )
        }

        // An empty sequence gets position (-1, -1). Otherwise playback starts at the first item of
        // the first batch, (0, 0).
        val position = if (initialQueueItems.isEmpty()) {
            RadioPlaybackQueueImpl.Position(
                /* sessionTracksIndex = */ -1,
                /* itemIndex = */ -1,
            )
        } else {
            RadioPlaybackQueueImpl.Position(
                /* sessionTracksIndex = */ 0,
                /* itemIndex = */ 0,
            )
        }

        val radioQueue = RadioPlaybackQueueImpl(
            /* items = */ initialQueueItems,
            /* position = */ position,
        )

        // Previous and pending items are read only when the queue reports that they exist, and are
        // null otherwise. The current item is taken without such a check.
        return RadioState.Ready(
            /* stationId = */ seeds,
            /* radioSessionId = */ initialTracks.radioSessionId,
            /* previousItem = */ if (radioQueue.hasPrevious()) radioQueue.getPreviousItem() else null,
            /* currentItem = */ radioQueue.getCurrentItem(),
            /* pendingItem = */ if (radioQueue.hasPending()) radioQueue.getPendingItem() else null,
            /* queue = */ radioQueue,
        )
    }
}
