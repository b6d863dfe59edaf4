/*
 * Hands one listener the queue to load, with a completion tied to the shared counter, so
 * onComplete runs after every notified listener finishes.
 */
package com.yandex.music.sdk.playback.conductor

import app.playback.queue.PlaybackQueue
import java.util.concurrent.atomic.AtomicInteger

internal class NotifyQueueChangedBlock(
    private val queue: PlaybackQueue,
    private val counter: AtomicInteger,
    private val onComplete: (() -> Unit)?
) : (PlaybackConductorListener) -> Unit {
    override fun invoke(listener: PlaybackConductorListener) {
        listener.loadQueue(queue, NotifyQueueChangedCompletion(counter, onComplete))
    }
}
