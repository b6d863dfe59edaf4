/*
 * Wraps the radio's listener callbacks in a cold callbackFlow. Each collector gets its own
 * listener forwarding changes via trySend, registered on start and removed when collection ends.
 */
package com.yandex.music.sdk.radio

import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

internal fun Radio.provideEmittingListenerFlow(
    listenerProvider: ((RadioChange) -> Unit) -> RadioListener
): Flow<RadioChange> = callbackFlow {
    val radioPlaybackListener = listenerProvider { trySend(it) }

    addListener(radioPlaybackListener)

    awaitClose {
        removeListener(radioPlaybackListener)
    }
}
