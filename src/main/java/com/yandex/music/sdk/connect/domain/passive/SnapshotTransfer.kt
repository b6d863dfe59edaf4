@file:JvmName("SnapshotTransfer")

package com.yandex.music.sdk.connect.domain.passive

import com.yandex.music.sdk.contentcontrol.ContentControlEventListener
import com.yandex.music.sdk.facade.PlaybackFacade
import com.yandex.music.sdk.requestdata.PlaybackRequest
import com.yandex.music.sdk.requestdata.RadioRequest
import logging.Logger
import playback.connect.PlaybackSnapshot

/**
 * Carries a connect snapshot over to the local player: a queue plays its content from the
 * snapshot's track and position, a radio tunes its station at the snapshot's track. Either starts
 * only if the snapshot was playing.
 */
internal fun PlaybackFacade.transfer(snapshot: PlaybackSnapshot, listener: ContentControlEventListener) {
    Logger.tag("PlaybackFacade")
    Logger.log(SwitchTransferLog(snapshot)())
    when (snapshot) {
        is PlaybackSnapshot.QueueSnapshot -> {
            val options = snapshot.entity.contentAnalyticsOptions
            val request = PlaybackRequest(
                play = snapshot.isPlaying,
                fromId = options?.fromId.orEmpty(),
                position = snapshot.currentIndex,
                progressMs = snapshot.progressMs,
                shuffle = snapshot.shuffled,
                contentId = snapshot.entity.contentId,
                aliceSessionId = options?.aliceSessionId,
                customTrackList = snapshot.queue.map { it.trackId },
            )
            playQueue(request, null, true, listener)
        }
        is PlaybackSnapshot.RadioSnapshot -> {
            val options = snapshot.radio.analyticsOptions
            val request = RadioRequest(
                stationId = snapshot.radio.station.id,
                play = snapshot.isPlaying,
                fromId = options.fromId,
                initialTrackId = snapshot.queue.getOrNull(snapshot.currentIndex)?.trackId,
                aliceSessionId = options.aliceSessionId,
            )
            playRadio(request, true, listener)
        }
    }
}
