/*
 * Receives radio events over a binder interface and wraps the raw station, session and actions in
 * host-side types. It hands each one to a RadioPlaybackListener on the main thread through a
 * dispatcher bound to the main looper.
 */
package com.yandex.music.sdk.engine.frontend.playercontrol.radio

import android.os.Looper
import app.radio.host.HostCurrentStation
import app.radio.host.HostRadioPlaybackQueue
import app.dalrovan.ICurrentStation
import app.dalrovan.IRadioPlaybackEventListener
import app.dalrovan.RadioPlaybackQueue
import com.yandex.music.sdk.radio.RadioPlaybackActions
import app.radio.RadioPlayback.RadioActions as Actions
import app.radio.RadioListener as RadioPlaybackListener
import thread.dispatch.MainThreadDispatcher
import util2.UniqueIdGenerator

internal class HostRadioPlaybackEventListener(

    private val listener: RadioPlaybackListener,

    ) : IRadioPlaybackEventListener.Stub() {

    override fun onActionsChanged(actions: RadioPlaybackActions) {
        handler.callOnMainThread {
            listener.onAvailableActionsChanged(
                Actions(actions.skip, actions.prev, actions.replay),
            )
        }
    }

    /**
     * Each event gets a fresh HostCurrentStation wrapper, which HostRadioPlayback relies on when
     * it casts the value back.
     */
    override fun onStationChanged(currentStation: ICurrentStation) {
        handler.callOnMainThread {
            listener.onCurrentStationChanged(
                HostCurrentStation(currentStation),
            )
        }
    }

    override fun onSessionChanged(queue: RadioPlaybackQueue) {
        handler.callOnMainThread {
            listener.onQueueChanged(
                HostRadioPlaybackQueue(queue),
            )
        }
    }

    /**
     * The id is generated once per instance, so every call returns the same value.
     */
    override fun getStationId(): String = sessionId

    private val sessionId: String = UniqueIdGenerator.nextUniqueId()
    private val handler = MainThreadDispatcher(Looper.getMainLooper())
}
