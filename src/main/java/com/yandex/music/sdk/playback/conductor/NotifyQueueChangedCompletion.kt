/*
 * Each call decrements the shared counter, and only the call that brings it exactly to zero runs
 * onComplete, if one was given.
 */
package com.yandex.music.sdk.playback.conductor

import java.util.concurrent.atomic.AtomicInteger

internal class NotifyQueueChangedCompletion(
    private val counter: AtomicInteger,
    private val onComplete: (() -> Unit)?
) : Function0<Unit> {
    override fun invoke() {
        if (counter.decrementAndGet() == 0) {
            onComplete?.invoke()
        }
    }
}
