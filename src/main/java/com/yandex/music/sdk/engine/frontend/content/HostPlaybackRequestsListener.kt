/*
 * Receives playback requests from the content-control backend through a binder stub and forwards
 * each one to a local PlaybackListener on the main thread. Every request converts the wrapped
 * playback id with toPlaybackSource before delivery, and getName reports an id generated once per
 * instance.
 */
package com.yandex.music.sdk.engine.frontend.content

import android.os.Looper
import app.playback.control.PlaybackListener
import com.yandex.music.sdk.contentcontrol.ContentControlRequestsListener
import com.yandex.music.sdk.mediadata.PlaybackIdWrapper
import thread.dispatch.MainThreadDispatcher
import util2.UniqueIdGenerator.nextUniqueId
import idmapping.toPlaybackSource

internal class HostPlaybackRequestsListener(val listener: PlaybackListener) : ContentControlRequestsListener.Stub() {

    /**
     * Generated once at construction, so every getName call on one instance returns the same value
     * and separate instances get separate values.
     */
    private val listenerId = nextUniqueId()

    // Callbacks are re-posted to the main thread before reaching the listener.
    private val handler = MainThreadDispatcher(Looper.getMainLooper())

    override fun requestStop(idWrapper: PlaybackIdWrapper) {
        handler.callOnMainThread {
            listener.onTrackChanged(idWrapper.playbackId.toPlaybackSource())
        }
    }

    override fun requestSkip(idWrapper: PlaybackIdWrapper) {
        handler.callOnMainThread {
            listener.onRadioChanged(idWrapper.playbackId.toPlaybackSource())
        }
    }

    override fun requestPlayback(idWrapper: PlaybackIdWrapper) {
        handler.callOnMainThread {
            listener.onQueueChanged(idWrapper.playbackId.toPlaybackSource())
        }
    }

    override fun getName(): String = listenerId
}
