/*
 * Turns playback listener callbacks into flows. For each collection, a listener is built with a
 * reporter that sends into a callbackFlow channel. The listener is registered on the facade and
 * unregistered when collection ends. Change flows emit the active playback handle, and request
 * flows emit the current playback id.
 */
package com.yandex.music.sdk.facade

import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import app.playback.connect.PlaybackChangedListener
import app.playback.connect.PlaybackIdCallback
import app.playback.connect.PlaybackIdListener
import playbacklisteners.PlaybackChangeListener
import com.yandex.music.sdk.playback.PlaybackId
import playback.control3.PlaybackHandle

internal fun PlaybackFacade.playbackChangedFlow(
    initialEmit: Boolean
): Flow<PlaybackHandle?> = provideEmittingUpdateListenerFlow { reporter ->
    if (initialEmit) {
        // Sent while the listener is being built, before it is registered, so the current value
        // comes first.
        reporter(activePlayback)
    }
    PlaybackChangedListener(reporter, this)
}

private fun <T> PlaybackFacade.provideEmittingUpdateListenerFlow(
    listenerProvider: (reporter: (T) -> Unit) -> PlaybackChangeListener
): Flow<T> = callbackFlow {
    // trySend does not suspend, and a failed send is dropped.
    val listener = listenerProvider { trySend(it) }
    playbackListeners.items.run {
        // Checked so that the same listener instance is not added twice.
        if (!contains(listener)) {
            add(listener)
        }
    }
    // Runs when the collector cancels or the channel closes, and detaches the listener.
    awaitClose { playbackListeners.items.remove(listener) }
}

internal fun PlaybackFacade.playbackRequestFlow(
    initialEmit: Boolean
): Flow<PlaybackId?> = provideEmittingRequestListenerFlow { reporter ->
    if (initialEmit) {
        reporter(currentPlaybackId)
    }
    PlaybackIdCallback(reporter)
}

private fun <T> PlaybackFacade.provideEmittingRequestListenerFlow(
    listenerProvider: (reporter: (T) -> Unit) -> PlaybackIdListener
): Flow<T> = callbackFlow {
    val listener = listenerProvider { trySend(it) }
    addTrackingListener(listener)
    awaitClose { removeTrackingListener(listener) }
}
