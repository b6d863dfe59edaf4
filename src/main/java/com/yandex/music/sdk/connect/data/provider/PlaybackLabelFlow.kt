/*
 * Maps playback changes to short debug strings through a Flow wrapper that subscribes to upstream
 * on each collect and emits at most one label per change.
 */
package com.yandex.music.sdk.connect.data.provider

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.collect
import playback.control3.PlaybackChange

/**
 * Convert [upstream] playback changes to labels for debug.
 * [PlaybackChange.ActionsChange] and [PlaybackChange.NothingToPlay] are dropped.
 */
private class PlaybackLabelFlow(
    private val upstream: Flow<PlaybackChange>,
) : Flow<String> {
    override suspend fun collect(collector: FlowCollector<String>) {
        upstream.collect {
            // A null result marks a change that gets no label; with no else branch, every change
            // type needs its own case here.
            val debugLabel = when (it) {
                is PlaybackChange.ActionsChange, is PlaybackChange.NothingToPlay -> null
                is PlaybackChange.RepeatChange -> "repeat changed"
                is PlaybackChange.QueueChange -> "regular queue changed"
            }

            // Skipping nulls keeps the output a flow of non-null strings.
            if (debugLabel != null) {
                collector.emit(debugLabel)
            }
        }
    }
}

internal fun Flow<PlaybackChange>.playbackTypeChanges(): Flow<String> = PlaybackLabelFlow(this)
