/*
 * Receives track access results over a binder stub and relays them to an optional API listener
 * through a main-looper dispatcher, mapping each conductor error type to the API constant of the
 * same name.
 */
package com.yandex.music.sdk.engine.frontend.playercontrol.playback

import android.os.Looper
import com.yandex.music.sdk.api.playercontrol.playback.TrackAccessEventListener
import com.yandex.music.sdk.playback.conductor.TrackAccessEventListener as ConductorTrackAccessEventListener
import thread.dispatch.MainThreadDispatcher
import app.playback.ipc.TrackAccessEventListener2

internal class HostTrackAccessEventListener(
    private val listener: TrackAccessEventListener?
) : TrackAccessEventListener2.Stub() {

    private val mainHandler = MainThreadDispatcher(Looper.getMainLooper())

    override fun onError(error: ConductorTrackAccessEventListener.ErrorType) {
        mainHandler.callOnMainThread {
            // With a null listener the event is dropped. The when is an expression over an enum,
            // so adding a conductor constant fails to compile until it is mapped here.
            listener?.onError(
                when (error) {
                    ConductorTrackAccessEventListener.ErrorType.NOT_AVAILABLE ->
                        TrackAccessEventListener.ErrorType.NOT_AVAILABLE
                    ConductorTrackAccessEventListener.ErrorType.NEED_SUBSCRIPTION ->
                        TrackAccessEventListener.ErrorType.NEED_SUBSCRIPTION
                    ConductorTrackAccessEventListener.ErrorType.EXPLICIT_FORBIDDEN ->
                        TrackAccessEventListener.ErrorType.EXPLICIT_FORBIDDEN
                }
            )
        }
    }

    override fun onSuccess() {
        mainHandler.callOnMainThread {
            listener?.onSuccess()
        }
    }
}
