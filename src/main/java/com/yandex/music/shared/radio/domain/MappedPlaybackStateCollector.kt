/*
 * Wraps a collector of radio states so that it can take playback states. Each value is converted
 * by an exhaustive when over four cases and then forwarded in the same suspending call, so the
 * downstream sets the order and the back-pressure.
 */
package com.yandex.music.shared.radio.domain

import com.yandex.music.shared.radio.domain.playback.PlaybackState
import kotlinx.coroutines.flow.FlowCollector
import app.radio3.RadioState

// Converts each playback state into the matching radio state and passes it on.
class MappedPlaybackStateCollector(
    private val downstream: FlowCollector<RadioState>,
) : FlowCollector<PlaybackState> {

    /**
     * This when is an expression with no else branch, so any new PlaybackState subtype must get a
     * branch here.
     */
    override suspend fun emit(value: PlaybackState) = downstream.emit(
        when (value) {
            PlaybackState.Initial -> RadioState.Idle.instance
            is PlaybackState.NothingToPlay -> {
                val seeds = value.seeds
                // previous stays null unless the queue reports hasPrevious, so previousItem is
                // read only when it exists.
                val previous = value.queue.takeIf { it.hasPrevious() }?.previousItem
                RadioState.NothingToPlay(
                    /* seeds = */ seeds,
                    /* radioSessionId = */ value.radioSessionId,
                    /* previous = */ previous,
                    /* changeQueue = */ value.queue,
                )
            }
            is PlaybackState.Ready -> {
                val seeds = value.seeds
                val previous = value.queue.takeIf { it.hasPrevious() }?.previousItem
                // pending follows the same guard as previous, but current is read from the queue
                // without any check.
                val pending = value.queue.takeIf { it.hasPending() }?.pendingItem
                RadioState.Ready(
                    /* seeds = */ seeds,
                    /* radioSessionId = */ value.radioSessionId,
                    /* previous = */ previous,
                    /* current = */ value.queue.currentItem,
                    /* pending = */ pending,
                    /* changeQueue = */ value.queue,
                )
            }
            // Initial and Stopped map to shared singleton instances and carry no data.
            PlaybackState.Stopped -> RadioState.Stopped.instance
        }
    )
}
