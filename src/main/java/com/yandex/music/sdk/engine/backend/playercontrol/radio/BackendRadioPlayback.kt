/*
 * Serves the IRadioPlayback binder interface by forwarding each call to a radio session controller
 * through a main-looper dispatcher. Queries use callOnMainThread and wrap any station or queue in
 * a new binder object, returning null when there is none. stop and play may first report an
 * interaction, then post previous or next without waiting for it.
 */
package com.yandex.music.sdk.engine.backend.playercontrol.radio

import android.os.Looper
import com.yandex.music.sdk.facade.InteractionTracker
import com.yandex.music.sdk.radio.RadioPlaybackActions
import thread.dispatch.MainThreadDispatcher
import radio.RadioSession as RadioPlayback
import radio.RemoteRadioSession
import app.dalrovan.ICurrentStation
import app.dalrovan.IRadioPlayback
import app.dalrovan.IRadioPlaybackEventListener

internal class BackendRadioPlayback(
    private val reportInteractions: Boolean,
    private val playbackController: RadioPlayback,
    private val interactionTracker: InteractionTracker
) : IRadioPlayback.Stub() {

    private val mainExecutor = MainThreadDispatcher(Looper.getMainLooper())

    override fun getCurrentStationService(): ICurrentStation? = mainExecutor.callOnMainThread {
        playbackController.getCurrentStation2()?.let { BackendCurrentStation(mainExecutor, it) }
    }

    /**
     * Giving the wrapper removeListener lets it unregister itself from the controller.
     */
    override fun addEventListener(listener: IRadioPlaybackEventListener) {
        playbackController.addListener(
            RemoteRadioSession(mainExecutor, listener, playbackController::removeListener)
        )
    }

    override fun removeEventListener(listener: IRadioPlaybackEventListener) {
        // A fresh wrapper with no callback is passed, so removal depends on the controller
        // matching it to the one added earlier.
        playbackController.removeListener(
            RemoteRadioSession(mainExecutor, listener, null)
        )
    }

    override fun getPlaybackActions(): RadioPlaybackActions? = mainExecutor.callOnMainThread {
        playbackController.getAvailableActions2()
    }

    override fun getSession(): app.dalrovan.RadioPlaybackQueue? {
        return mainExecutor.callOnMainThread {
            playbackController.getQueue()?.let { BackendRadioQueue(mainExecutor, it) }
        }
    }

    override fun stop() {
        // Reporting happens on the calling thread, before the step is queued.
        if (reportInteractions) {
            interactionTracker.reportPlaybackInteraction { "radio: prev" }
        }
        mainExecutor.post(playbackController::previous)
    }

    override fun play() {
        if (reportInteractions) {
            interactionTracker.reportPlaybackInteraction { "radio: skip" }
        }
        mainExecutor.post(playbackController::next)
    }
}
