package com.media.connect.helper

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Runs a block in [scope] until it reports success, waiting longer after each failure: the delay
 * (taken as at least 50 ms) is scaled by [factor] and capped at [maxDelay]. After a success the
 * next loop starts again from [initialDelay].
 */
class ProgressiveRetryManager(
    private val scope: CoroutineScope,
    val initialDelay: Long = 0L,
    val factor: Double = 2.0,
    val maxDelay: Long = 60_000L,
) {
    var currentDelay: Long = initialDelay

    /** The running loop; cancelling it stops the retries. */
    var job: Job? = null

    /**
     * Starts a new loop in place of a running one; even the first attempt waits currentDelay.
     */
    fun loop(block: suspend () -> Boolean) {
        job?.cancel()
        job = scope.launch {
            delay(currentDelay)
            while (!block()) {
                currentDelay = (maxOf(currentDelay, 50L) * factor).toLong().coerceAtMost(maxDelay)
                delay(currentDelay)
            }
            currentDelay = initialDelay
        }
    }
}
