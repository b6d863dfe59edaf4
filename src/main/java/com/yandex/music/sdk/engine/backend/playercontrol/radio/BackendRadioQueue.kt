/*
 * Exposes a radio queue to remote callers as a window of at most eleven converted tracks, starting
 * up to five before the current one. Each value is computed on first access and then cached, so it
 * reflects the queue at that moment. Reads go through callOnMainThread, which keeps the
 * unsynchronized lazies on one thread.
 */
package com.yandex.music.sdk.engine.backend.playercontrol.radio

import com.yandex.music.sdk.engine.frontend.data.HostTrack
import com.yandex.music.sdk.engine.frontend.data.HostTrackParameters
import com.yandex.music.sdk.radio.RadioPlaybackQueue
import app.di2.ViewUtilsKt.toHostTrackVariant
import thread.dispatch.MainThreadDispatcher
import app.mapping.ParcelUtils.toHostTrackParameters

internal class BackendRadioQueue(
    private val executor: MainThreadDispatcher,
    queue: RadioPlaybackQueue
) : app.dalrovan.RadioPlaybackQueue.Stub() {

    // Only a window of tracks around the current one is exposed.
    private val minIndex = lazy(LazyThreadSafetyMode.NONE) {
        val slidingWindow = 5
        val realCurrent = queue.currentIndex
        // Example: current index 7 gives 2, and index 3 gives 0.
        if (realCurrent >= slidingWindow) realCurrent - slidingWindow else 0
    }

    private val maxIndex = lazy(LazyThreadSafetyMode.NONE) {
        val slidingWindow = 10
        val end = minIndex.value + 1 + slidingWindow
        val size = queue.tracks.size
        // With minIndex 2 and 30 tracks the exclusive end is 13. With 8 tracks it is capped at 8.
        if (end > size) size else end
    }

    private val convertedCurrentIndex = lazy(LazyThreadSafetyMode.NONE) {
        // With current index 7 and minIndex 2, this reports 5.
        queue.currentIndex - minIndex.value
    }

    private val convertedCurrentParams = lazy(LazyThreadSafetyMode.NONE) {
        toHostTrackParameters(queue.source)
    }

    private val convertedTracks = lazy(LazyThreadSafetyMode.NONE) {
        queue.tracks
            .map { toHostTrackVariant(it) }
            .subList(minIndex.value, maxIndex.value)
    }

    override fun getParameters(): HostTrackParameters = executor.callOnMainThread {
        convertedCurrentParams.value
    }

    override fun getTracks(): List<HostTrack> = executor.callOnMainThread {
        convertedTracks.value
    }

    override fun getCurrentIndex(): Int = executor.callOnMainThread {
        convertedCurrentIndex.value
    }
}
