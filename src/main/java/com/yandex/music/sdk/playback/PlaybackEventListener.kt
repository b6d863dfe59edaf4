/*
 * Sends a queue change to every registered observer and reports completion once, after all of them
 * have confirmed it.
 */
package com.yandex.music.sdk.playback

import collections.ListenerList
import playback.control3.PlaybackObserver
import app.playback.queue.PlaybackQueue
import java.util.concurrent.atomic.AtomicInteger

internal fun ListenerList<PlaybackObserver>.notifyQueueChanged(
    queue: PlaybackQueue,
    onComplete: Function0<Unit>,
) {
    // With no observers nothing would count down, so completion is signalled at once.
    if (isEmpty()) {
        onComplete.invoke()
        return
    }

    // onComplete fires once every listener has confirmed the queue change
    val counter = AtomicInteger(size)

    notify {
        onQueueChanged(queue, object : Function0<Unit> {
            override fun invoke() {
                // Example: with 3 observers the counter goes 3, 2, 1, 0, and only the third
                // confirmation runs onComplete.
                if (counter.decrementAndGet() == 0) {
                    onComplete.invoke()
                }
            }
        })
    }
}
