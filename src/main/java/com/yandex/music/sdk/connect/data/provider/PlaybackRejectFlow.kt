/*
 * A cold flow of rejection-cause strings: each collect wraps the caller in a
 * PlaybackRejectCollector over the upstream playback changes.
 */
package com.yandex.music.sdk.connect.data.provider

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import playback.control3.PlaybackChange

internal class PlaybackRejectFlow(private val upstream: Flow<PlaybackChange>) : Flow<String> {
    override suspend fun collect(collector: FlowCollector<String>) {
        upstream.collect(PlaybackRejectCollector(collector))
    }
}
