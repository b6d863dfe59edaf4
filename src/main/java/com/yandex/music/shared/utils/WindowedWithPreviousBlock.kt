package com.yandex.music.shared.utils

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.collect

private class WindowedWithPreviousBlock<T>(
    private val initial: T,
    private val source: Flow<T>,
) : suspend (FlowCollector<Pair<T, T>>) -> Unit {

    // Emits each element paired with the one before it, starting from [initial].
    override suspend fun invoke(collector: FlowCollector<Pair<T, T>>) {
        // The first pair is (initial, first element); an empty source emits nothing.
        var previous: T = initial
        source.collect { next ->
            collector.emit(previous to next)
            previous = next
        }
    }
}
