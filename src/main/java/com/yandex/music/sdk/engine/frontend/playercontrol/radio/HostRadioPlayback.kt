/*
 * Presents a remote radio playback service as a local RadioPlayback. On construction it registers
 * its event listener with the remote side and caches wrapped copies of the current station and
 * queue. Later station and queue events replace those caches before local listeners are notified.
 * Commands and the actions query go across the binder, and a RemoteException is logged instead of
 * thrown; the actions query then answers all false.
 */
package com.yandex.music.sdk.engine.frontend.playercontrol.radio

import android.os.RemoteException
import app.radio.host.HostCurrentStation
import app.radio.host.HostRadioPlaybackQueue
import app.dalrovan.IRadioPlayback
import collections.ListenerList
import com.yandex.music.sdk.provider.InternalProvider
import logging.Logger
import app.radio.CurrentStationSource
import app.radio.RadioPlayback
import app.radio.RadioPlayback.RadioActions as Actions
import app.radio.RadioListener as RadioPlaybackListener
import app.radio.RadioPlaybackQueue

class HostRadioPlayback(

    val radioPlayback: IRadioPlayback,

    ) : RadioPlayback {

    override var currentStation: HostCurrentStation? = null

    override fun addListener(listener: RadioPlaybackListener) {
        // A listener that is already present is not added twice, so it receives each event once.
        if (!listeners.items.contains(listener)) {
            listeners.items.add(listener)
        }
    }

    override fun removeListener(listener: RadioPlaybackListener) {
        listeners.items.remove(listener)
    }

    private val listeners = ListenerList<RadioPlaybackListener>()

    override fun getActions(): Actions {
        try {
            val actions = radioPlayback.playbackActions
            return Actions(actions.skip, actions.prev, actions.replay)
        } catch (e: RemoteException) {
            logRemoteException(e)
        }

        // Reached only after a RemoteException, so callers see every action as unavailable.
        return Actions(false, false, false)
    }

    override fun stop() {
        try {
            radioPlayback.stop()
        } catch (e: RemoteException) {
            logRemoteException(e)
        }
    }

    override fun play() {
        try {
            radioPlayback.play()
        } catch (e: RemoteException) {
            logRemoteException(e)
        }
    }

    fun logRemoteException(e: RemoteException) {
        Logger.e(e, "HostRadioPlayback failed")
    }

    internal val eventListener = HostRadioPlaybackEventListener(object : RadioPlaybackListener {

        override fun onCurrentStationChanged(currentStation: CurrentStationSource) {
            this@HostRadioPlayback.currentStation = null
            // The cast holds for events from HostRadioPlaybackEventListener, which always builds a
            // HostCurrentStation.
            this@HostRadioPlayback.currentStation = currentStation as HostCurrentStation
            listeners.notify { onCurrentStationChanged(currentStation) }
        }

        override fun onQueueChanged(queue: RadioPlaybackQueue) {
            this@HostRadioPlayback.queue = null
            this@HostRadioPlayback.queue = queue as HostRadioPlaybackQueue
            listeners.notify { onQueueChanged(queue) }
            // The provider flag is read here without further use.
            InternalProvider.initialized
        }

        override fun onAvailableActionsChanged(actions: Actions) {
            listeners.notify { onAvailableActionsChanged(actions) }
        }
    })

    var queue: HostRadioPlaybackQueue? = null

    /**
     * This block runs after every property initializer above it, so the null initializers of
     * currentStation and queue cannot overwrite the values set here.
     */
    init {
        // A RemoteException at any step turns the whole result into a pair of nulls, which drops a
        // station already read. A null service or session leaves only that side null.
        val (station, radioQueue) = try {
            radioPlayback.addEventListener(eventListener)
            val station = radioPlayback.currentStationService?.let { HostCurrentStation(it) }
            val radioQueue = radioPlayback.session?.let { HostRadioPlaybackQueue(it) }
                ?.apply { InternalProvider.initialized }
            Pair(station, radioQueue)
        } catch (e: RemoteException) {
            Logger.log(e)
            null
        } ?: Pair(null, null)
        currentStation = station
        queue = radioQueue
    }
}
