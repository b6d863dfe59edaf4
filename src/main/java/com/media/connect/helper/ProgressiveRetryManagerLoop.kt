package com.media.connect.helper

import kotlin.comparisons.maxOf as atLeast
import kotlin.comparisons.minOf as atMost
import kotlinx.coroutines.delay

/**
 * Attempts are numbered from 1, and even the first one waits currentDelay.
 */
suspend fun ProgressiveRetryManager.runLoop(block: suspend (Int) -> Boolean) {
    delay(currentDelay)
    var attempt = 1

    while (!block(attempt)) {

        // Back off: scale the delay (taken as at least 50) by factor, capped at maxDelay
        currentDelay = atLeast(currentDelay, 50)
            .times(factor)
            .toLong()
            .let { atMost(it, maxDelay) }

        delay(currentDelay)
        attempt++
    }
    // Runs only after a successful attempt, so the next run starts again from initialDelay.
    job?.cancel()
    currentDelay = initialDelay
}
