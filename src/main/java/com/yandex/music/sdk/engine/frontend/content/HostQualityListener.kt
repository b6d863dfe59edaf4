/*
 * Relays quality changes from the content-control backend to a local QualityListener. Each backend
 * Quality is converted with toContentQuality and the call is posted to the main thread, while
 * getName returns an id fixed at construction.
 */
package com.yandex.music.sdk.engine.frontend.content

import android.os.Looper
import app.mapping.QualityMapper.toContentQuality
import app.playback.control.QualityListener
import com.yandex.music.sdk.contentcontrol.QualityListener as ContentControlQualityListener
import com.yandex.music.sdk.yxoplayer.catalog.quality.Quality
import thread.dispatch.MainThreadDispatcher
import util2.UniqueIdGenerator.nextUniqueId

internal class HostQualityListener(
    private val listener: QualityListener
) : ContentControlQualityListener.Stub() {

    private val listenerId = nextUniqueId()

    // Callbacks are re-posted to the main thread before reaching the listener.
    private val handler = MainThreadDispatcher(Looper.getMainLooper())

    /**
     * The conversion sits inside the posted block, so it runs where the block runs rather than on
     * the incoming binder thread.
     */
    override fun setQuality(quality: Quality) {
        handler.callOnMainThread {
            listener.onQualityChanged(toContentQuality(quality))
        }
    }

    override fun getName(): String = listenerId
}
