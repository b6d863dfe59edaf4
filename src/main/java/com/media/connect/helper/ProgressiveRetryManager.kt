package com.media.connect.helper

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Repeats a step in [scope] until it succeeds, waiting longer after each failure (see runLoop):
 * the delay starts at initialDelay and grows by factor up to maxDelay.
 */
class ProgressiveRetryManager(private val scope: CoroutineScope) {
    val initialDelay: Long = 0L
    val factor: Double = 2.0
    val maxDelay: Long = 30_000L
    var currentDelay: Long = initialDelay
    var job: Job? = null

    /**
     * Starts a new loop in place of any running one.
     */
    fun loop(block: suspend (Int) -> Boolean) {
        job?.cancel()
        currentDelay = initialDelay
        job = scope.launch { runLoop(block) }
    }
}
