package com.yandex.music.sdk.connect.data.provider

import kotlinx.coroutines.flow.first as awaitFirst
import com.yandex.music.sdk.radio.RadioChange
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.collect

/**
 * Convert [upstream] radio changes to labels for debug.
 * [RadioChange.ActionsChange] is dropped.
 *
 * For [RadioChange.QueueChange] [provider] stores the new radio queue and returns the previous one.
 * [RadioChange.QueueChange.queue] (new) is compared with previous one to identify current track changing.
 * If current track changes, [otherFlow] is awaited before the label is emitted.
 */
private class RadioLabelFlow(
    private val upstream: Flow<RadioChange>,
    private val provider: ConnectPlayerStateProvider,
    private val otherFlow: Flow<*>,
) : Flow<String> {
    override suspend fun collect(collector: FlowCollector<String>) {
        upstream.collect {
            val debugLabel = when (it) {
                is RadioChange.ActionsChange -> null
                is RadioChange.StationChange -> "radio station changed"

                is RadioChange.QueueChange -> {
                    // The new queue is stored first. The holder returned is the one before the
                    // update, so its queue is the old one.
                    val oldCurrentTrackId = provider
                        .getAndUpdate(provider.holderState) { holder ->
                            holder.copy(radioQueue = it.queue)
                        }
                        .radioQueue
                        ?.currentTrack
                        ?.trackId
                        ?.trackId
                    // The old id is null when no radio queue was stored yet, so the first queue
                    // always counts as a track change.
                    val newCurrentTrackId = it.queue.currentTrack.trackId.trackId

                    if (oldCurrentTrackId != newCurrentTrackId) {
                        // Collection of upstream suspends here, so this label and every later
                        // radio change wait for otherFlow.
                        otherFlow.awaitFirst()
                    }

                    "radio queue changed"
                }
                else -> null
            }

            if (debugLabel != null) {
                collector.emit(debugLabel)
            }
        }
    }
}

internal fun Flow<RadioChange>.radioChanges(provider: ConnectPlayerStateProvider, otherFlow: Flow<*>): Flow<String> =
    RadioLabelFlow(this, provider, otherFlow)
