/*
 * Filters a player event stream down to progress events, passing each one downstream unchanged and
 * dropping everything else without error.
 */
package com.yandex.music.sdk.connect.data.provider

import com.yandex.music.sdk.playerfacade.PlayerEvent
import kotlinx.coroutines.flow.FlowCollector

internal class ProgressEventCollector<T>(
    private val downstream: FlowCollector<PlayerEvent.ProgressEvent>,
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        val event = value as? PlayerEvent.ProgressEvent
        if (event != null) downstream.emit(event)
    }
}
