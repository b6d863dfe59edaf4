/*
 * Maps playback changes to rejection causes, emitting a message only for NothingToPlay and nothing
 * for the other changes.
 */
package com.yandex.music.sdk.connect.data.provider

import kotlinx.coroutines.flow.FlowCollector
import playback.control3.PlaybackChange

internal class PlaybackRejectCollector<T>(
    private val downstream: FlowCollector<String>,
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // Each value must be a PlaybackChange or this cast throws ClassCastException, and the when
        // has no else branch, so every new subtype needs its own branch here.
        val cause = when (value as PlaybackChange) {
            is PlaybackChange.NothingToPlay -> "playback has nothing to play"

            is PlaybackChange.ActionsChange,
            is PlaybackChange.QueueChange,
            is PlaybackChange.RepeatChange,
            -> null
        }

        if (cause != null) downstream.emit(cause)
    }
}
