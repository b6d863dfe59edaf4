@file:JvmName("FlowKt")

package com.yandex.music.shared.utils

import kotlinx.coroutines.flow.collect
import collections.Container
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.launch

/**
 * ```
 * flowOf(1, 2, 3)
 *     .onEach { println(it) }
 *     .collectIn(this, {})
 * ```
 */
fun <T> Flow<T>.collectIn(
    scope: CoroutineScope,
    collector: FlowCollector<T>,
): Job = scope.launch { collect(collector) }

/**
 * Delays each element so that it is sent no earlier than [threshold] ms after the previous one,
 * whenever [condition] holds for the previous and the next element.
 * ```
 * flowOf(1, 2, 3, 4, 5)
 *     .throttleWithPrevious(200)
 * ```
 */
fun <T : Any> Flow<T>.throttleWithPrevious(
    threshold: Long,
    condition: (T, T) -> Boolean = ThrottleWithPreviousCondition,
): Flow<T> = channelFlow {
    // Null until the first element is sent, so the first element is never delayed.
    var container: Container<T>? = null

    this@throttleWithPrevious.collect { next ->
        container?.let { current ->
            if (condition(current.value, next)) {
                // E.g. threshold 200, previous sent at 1000, next arriving at 1050: elapsed 50,
                // waits 150 ms.
                val elapsed = System.currentTimeMillis() - current.time
                if (elapsed < threshold) {
                    delay(threshold - elapsed)
                }
            }
        }

        // The delay can outlast the downstream; once the channel is closed, elements are dropped
        // instead of sent.
        if (!isClosedForSend) {
            container = Container(next, 0L, 2)
            send(next)
        }
    }
}
