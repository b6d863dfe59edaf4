/*
 * Starts radio playback as a fallback by loading the rotor dashboard, picking a station, asking
 * the playback facade to play it, and reporting start, error or success to a Listener. The pending
 * dashboard request is held in call. That field blocks a second start while one is in flight, and
 * the tracking listener cancels it whenever a new playback is set. All dashboard outcomes are
 * posted to the main thread, where a cancelled request is dropped.
 */
package com.yandex.music.sdk.queues

import android.os.Looper
import app.playback.connect.PlaybackIdListener
import com.yandex.music.sdk.contentcontrol.ContentControlEventListener
import com.yandex.music.sdk.facade.PlaybackFacade
import com.yandex.music.sdk.network.HttpProvider
import com.yandex.music.sdk.network.enqueue
import com.yandex.music.sdk.playback.PlaybackId
import com.yandex.music.sdk.radio.currentstation.RadioStationId
import com.yandex.music.sdk.radio.rotor.converter.toRotorDashboard
import com.yandex.music.sdk.requestdata.RadioRequest
import com.yandex.music.shared.jsonparsing.ParseException
import logging.Logger
import music.rotor.RotorDashboard
import retrofit2.Call
import thread.dispatch.MainThreadDispatcher

internal class FallbackContentLauncher(
    private val httpProvider: HttpProvider,
    val playbackFacade: PlaybackFacade,
) {

    /**
     * onReady and the listener callbacks all run through this dispatcher on the main looper.
     */
    private val mainThreadDispatcher = MainThreadDispatcher(Looper.getMainLooper())

    val trackingListener: PlaybackIdListener = object : PlaybackIdListener {
        override fun onPlaybackChanged(id: PlaybackId, flag: Boolean) {
        }

        override fun onPlaybackCleared(id: PlaybackId) {
        }

        // A newly set playback supersedes the pending fallback, so its dashboard request is
        // cancelled and forgotten.
        override fun onPlaybackSet(id: PlaybackId) {
            call?.cancel()
            call = null
        }
    }

    init {
        playbackFacade.addTrackingListener(trackingListener)
    }

    /**
     * Non-null while a dashboard request is pending; it is cleared by onReady or by the tracking
     * listener.
     */
    @Volatile
    var call: Call<*>? = null

    fun fallbackToRadio(from: String, play: Boolean, stationId: RadioStationId?, listener: Listener) {
        // A second call while a request is pending is ignored, and its listener is never called.
        if (call != null) return

        fun onReady(dashboard: RotorDashboard?) {
            call = null

            val data = RadioRequest(
                stationId = stationId ?: run {
                    dashboard?.stations?.firstOrNull()?.stationId ?: DEFAULT_STATION
                },
                play = play,
                fromId = from,
                dashboardId = dashboard?.id.orEmpty()
            )
            listener.onStart(data)
            playbackFacade.playRadio(data, true, object : ContentControlEventListener {
                override fun onError(error: ContentControlEventListener.ErrorType) {
                    mainThreadDispatcher.post {
                        listener.onError(data, error)
                    }
                }

                override fun onSuccess() {
                    mainThreadDispatcher.post {
                        listener.onSuccess(data)
                    }
                }
            })
        }

        val dashboardCall = httpProvider.rotorApiProvider.value.getDashboard(1)
        dashboardCall.enqueue({ data ->
            try {
                val dashboard = data.toRotorDashboard()
                mainThreadDispatcher.post {
                    // Cancellation can happen after the response arrives, so it is checked on the
                    // main thread right before onReady.
                    if (!dashboardCall.isCanceled) {
                        onReady(dashboard)
                    }
                }
            } catch (e: ParseException) {
                Logger.error(e, "can't parse rotor dashboard response")
                mainThreadDispatcher.post {
                    if (!dashboardCall.isCanceled) {
                        onReady(null)
                    }
                }
            }
        }) { failure ->
            Logger.error(failure, "can't load rotor dashboard")
            mainThreadDispatcher.post {
                if (!dashboardCall.isCanceled) {
                    onReady(null)
                }
            }
        }
        // Stored after enqueue; onReady or the tracking listener clears it again.
        call = dashboardCall
    }

    interface Listener {
        fun onStart(request: RadioRequest)

        /**
         * Interface definition for a callback to be invoked when playback has failed to start
         */
        fun onError(request: RadioRequest, error: ContentControlEventListener.ErrorType)

        /**
         * Interface definition for a callback to be invoked when playback start successed
         */
        fun onSuccess(request: RadioRequest)
    }

    companion object {
        internal val DEFAULT_STATION = RadioStationId("user", "onyourwave")
    }
}
