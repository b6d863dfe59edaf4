/*
 * Turns each playing flag into a text label, so true becomes "playing(true)". No flag is filtered
 * out.
 */
package com.yandex.music.sdk.connect.data.provider

import kotlinx.coroutines.flow.FlowCollector

internal class PlayingChangesTextCollector(
    private val collector: FlowCollector<String>,
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        collector.emit("playing($value)")
    }
}
