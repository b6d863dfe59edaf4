@file:JvmName("FlowWindowKt")

package com.yandex.music.shared.utils

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow

/**
 * Pairs each element with the one before it; the first element is paired with [initial].
 */
fun <T> Flow<T>.windowedWithPrevious(initial: T): Flow<Pair<T, T>> = flow {
    var previous = initial
    collect { current ->
        emit(previous to current)
        previous = current
    }
}
