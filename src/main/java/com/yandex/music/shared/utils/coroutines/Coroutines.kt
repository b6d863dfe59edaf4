/*
 * Builds a scope tied to a DeferredGate: each context gets a fresh SupervisorJob that is cancelled
 * through the gate's runWhenOpen callback, and the callback registered with addPending replaces
 * the whole context.
 */
package com.yandex.music.shared.utils.coroutines

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import player.gate.DeferredGate
import kotlin.coroutines.CoroutineContext

fun CoroutineScope(
    lifecycle: DeferredGate,
    baseContext: CoroutineContext,
): CoroutineScope = object : CoroutineScope {

    // Volatile so that a context swapped in from the gate callback is seen on other threads.
    @Volatile
    override var coroutineContext: CoroutineContext = createContext()

    init {
        lifecycle.addPending { coroutineContext = createContext() }
    }

    // A SupervisorJob keeps one failing child from cancelling its siblings.
    private fun createContext(): CoroutineContext = baseContext + SupervisorJob().also { job ->
        lifecycle.runWhenOpen { job.cancel() }
    }
}
