package com.yandex.music.sdk.connect.domain.passive

import kotlinx.coroutines.flow.FlowCollector
import app.connect.sync.PlaybackStateMapper
import app.connect.ConnectCombinedState

internal class ActiveFilterCollector(
    private val downstream: FlowCollector<Pair<Boolean, ConnectCombinedState>>
) : FlowCollector<PlaybackStateMapper.PlaybackState> {
    override suspend fun emit(value: PlaybackStateMapper.PlaybackState) {
        val state: PlaybackStateMapper.PlaybackState = value
        val r = when(val state2 = state) {
            // Idle maps to null and is dropped below; active pairs with true, passive with false,
            // each carrying the wrapped state.
            PlaybackStateMapper.PlaybackState.IdlePlaybackState -> null
            is PlaybackStateMapper.PlaybackState.ActivePlaybackState -> true to state2.state
            is PlaybackStateMapper.PlaybackState.PassivePlaybackState -> false to state2.state
        }
        // Returning skips the emit, so idle yields nothing downstream.
        val info =
            r ?: return
        downstream.emit(info)
    }
}
