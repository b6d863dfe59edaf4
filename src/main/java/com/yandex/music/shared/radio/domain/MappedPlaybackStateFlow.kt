/*
 * Lazily maps a playback-state flow to radio states: every collect subscribes to the source anew,
 * wrapping the caller's collector for conversion.
 */
package com.yandex.music.shared.radio.domain

import com.yandex.music.shared.radio.domain.playback.PlaybackState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import app.radio3.RadioState

class MappedPlaybackStateFlow(
    private val source: Flow<PlaybackState>,
) : Flow<RadioState> {

    override suspend fun collect(collector: FlowCollector<RadioState>) {
        source.collect(MappedPlaybackStateCollector(collector))
    }
}
