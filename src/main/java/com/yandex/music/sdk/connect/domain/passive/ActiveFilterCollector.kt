/*
 * Turns each playback state into a pair of an active flag and its combined state, then emits that
 * pair downstream. Active states pair with true and passive states pair with false.
 */
package com.yandex.music.sdk.connect.domain.passive

import kotlinx.coroutines.flow.FlowCollector
import app.connect.sync.PlaybackStateMapper
import app.connect.ConnectCombinedState

internal class ActiveFilterCollector(
    private val downstream: FlowCollector<Pair<Boolean, ConnectCombinedState>>
) : FlowCollector<PlaybackStateMapper.PlaybackState2> {
    override suspend fun emit(value: PlaybackStateMapper.PlaybackState2) {
        val state: PlaybackStateMapper.PlaybackState2 = value
        // Any other kind of state yields null. The early return below then drops it, so nothing is
        // emitted for that value.
        val r = when(val state2 = state) {
            is PlaybackStateMapper.PlaybackState2.ActivePlaybackState -> true to state2.state
            is PlaybackStateMapper.PlaybackState2.PassivePlaybackState -> false to state2.state
            else -> null
        }
        val info =
            r ?: return
        downstream.emit(info)
    }
}
