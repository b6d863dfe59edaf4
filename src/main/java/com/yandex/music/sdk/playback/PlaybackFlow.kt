/*
 * Turns a Playback observer into a cold Flow. Each collection builds a listener that forwards
 * values into the channel and enqueues it, then dequeues it when collection ends.
 */
package com.yandex.music.sdk.playback

import playback.control3.PlaybackObserver
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

internal fun Playback.provideEmittingListenerFlow(
    listenerProvider: Function1<Function1<Any, Unit>, PlaybackObserver>,
): Flow<Any> = callbackFlow {
    val listener: PlaybackObserver = listenerProvider.invoke { value: Any ->
        if (!isClosedForSend) {
            offer(value)
        }
    }

    enqueue(listener)
    awaitClose {
        dequeue(listener)
    }
}
