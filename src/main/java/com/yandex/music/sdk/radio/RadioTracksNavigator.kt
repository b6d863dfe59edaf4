/*
 * Drives radio navigation from a flow of next events. For each event, the current playback
 * position is read on the main dispatcher. That position is then passed to the radioPlayback call
 * that matches the event type: move by mode, jump to index, or skip.
 */
package com.yandex.music.sdk.radio

import com.yandex.music.sdk.radio.RadioNextController.NextEvent as RadioNextEvent
import com.yandex.music.shared.utils.coroutines.mainDispatcher
import kotlin.math.roundToLong
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import media.durationMs

internal fun RadioNextController.launchIn(scope: CoroutineScope, flow: Flow<RadioNextEvent>) {
    scope.launch {
        // collectLatest cancels any unfinished handling of an event once a newer one arrives.
        flow.collectLatest { event ->
            val currentPosition = withContext(mainDispatcher) {
                currentPlaybackPosition()
            }
            when (event) {
                is RadioNextEvent.NextModeEvent -> radioPlayback.moveNext(event.mode, currentPosition)
                is RadioNextEvent.IndexEvent -> radioPlayback.jumpToIndex(event.index, currentPosition)
                is RadioNextEvent.NoopEvent -> radioPlayback.skipTrack(currentPosition)
            }
        }
    }
}

/**
 * Multiplies player progress by the playable's duration in ms and rounds, e.g. 0.25 × 200000 gives
 * 50000. It returns 0 when there is no playable or no duration.
 */
internal fun RadioNextController.currentPlaybackPosition(): Long {
    val mediaKitTrack = playerFacade.playable
    val duration = mediaKitTrack?.durationMs()

    if (duration == null) {
        return 0L
    }

    return (playerFacade.progress * duration).roundToLong()
}
