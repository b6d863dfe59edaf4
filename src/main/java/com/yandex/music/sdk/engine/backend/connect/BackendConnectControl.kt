/*
 * Answers connect control calls. The two getters read the remote client's current state,
 * setEnabled forwards the flag to the connect facade on the main thread, and caller listeners are
 * kept as holders in a list. Construction builds the main-thread dispatcher and a gate starting at
 * defaultEnabled with a coroutine scope on it, then hooks one ConnectControlListener into the
 * connect facade. toConnectionStatus is the shared mapping from combined state to status, and the
 * connection-status flow reuses it.
 */
package com.yandex.music.sdk.engine.backend.connect

import android.os.Looper
import com.android.billingclient.api.d0_2
import com.yandex.music.sdk.connect.ConnectControl
import com.yandex.music.sdk.connect.ConnectEventListener2
import com.yandex.music.sdk.connect.ConnectFacade
import com.yandex.music.sdk.connect.aidl.ConnectControlConnectionStatus
import com.yandex.music.sdk.connect.aidl.ConnectDeviceList
import com.yandex.music.sdk.connect.domain.ConnectRemoteClient
import com.yandex.music.sdk.facade.Facade
import com.yandex.music.shared.utils.coroutines.defaultCoroutineContext
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.LazyThreadSafetyMode
import kotlinx.coroutines.CoroutineScope as Scope
import app.coroutines.CoroutineScopes2 as Scopes
import player.gate.ResettableGate as ScopeJob
import player.gate.SwitchableGate as ScopeJobImpl
import thread.dispatch.MainThreadDispatcher
import collections.ListenerList
import app.connect2.ConnectControlListener
import app.connect2.ListenerHolder
import app.connect.ConnectCombinedState as RemoteState

internal class BackendConnectControl(facade: Facade) : ConnectControl.ConnectControlStub() {
    internal val playerFacade = facade.player

    internal val connectFacade: ConnectFacade = facade.connectFacade
    /**
     * NONE mode does no locking, so the first read of remoteClient must not race with a first read
     * on another thread.
     */
    private val remoteClientLazy = lazy(LazyThreadSafetyMode.NONE) { connectFacade.remoteClient }
    @JvmField val scope: Scope

    @JvmField
    val handler: MainThreadDispatcher

    /**
     * Starts false, so both getters answer DISABLED or EMPTY until the flag becomes true.
     */
    @JvmField val enabled = AtomicBoolean(defaultEnabled)
    @JvmField val enabledFlow: ScopeJob
    @JvmField val listeners: ListenerList<ListenerHolder>
    val connectListener: ConnectControlListener

    val remoteClient: ConnectRemoteClient
        get() = remoteClientLazy.value

    init {
        val handler = MainThreadDispatcher(Looper.getMainLooper())
        this.handler = handler

        val enabledFlow = ScopeJobImpl(defaultEnabled)
        this.enabledFlow = enabledFlow
        this.scope = Scopes.createScope(enabledFlow, defaultCoroutineContext())

        this.listeners = ListenerList()
        this.connectListener = ConnectControlListener(this)

        with(connectFacade) {
            // The contains check keeps the listener from being added twice to the facade's list.
            if (!this.listeners.items.contains(connectListener)) {
                this.listeners.items.add(connectListener)
            }
            // Hands the listener the facade's current initialized value at once, instead of
            // waiting for the next change.
            connectListener.onStateChanged(initialized.get())
        }
    }

    override fun setEnabled(enabled: Boolean) {
        handler.post {
            connectFacade.hostFeatureEnabled = enabled
        }
    }

    override fun getConnectionStatus(): ConnectControlConnectionStatus {
        // This check runs on the calling thread before any dispatch, so while disabled neither the
        // dispatcher nor the lazy client is touched.
        if (!enabled.get()) {
            return ConnectControlConnectionStatus.DISABLED
        }

        return handler.callOnMainThread {
            remoteClient.stateFlow.value.toConnectionStatus()
        }
    }

    override fun getDeviceList(): ConnectDeviceList {
        if (!enabled.get()) {
            return ConnectDeviceList.EMPTY
        }

        return handler.callOnMainThread {
            // A null state or null devices both give EMPTY; otherwise the devices are converted
            // through d0_2.u.
            remoteClient.stateFlow.value?.devices?.let { d0_2.u(it) } ?: ConnectDeviceList.EMPTY
        }
    }

    override fun registerListener(listener: ConnectEventListener2) {
        // The holder carries removeListener as its callback, which the notify classes invoke on
        // DeadObjectException to drop the holder.
        val holder = ListenerHolder(listener, listeners::removeListener)
        if (!listeners.items.contains(holder)) {
            listeners.items.add(holder)
        }
    }

    override fun unregisterListener(listener: ConnectEventListener2) {
        // A fresh holder with a null callback removes the stored one only if ListenerHolder
        // equality ignores the callback.
        listeners.removeListener(ListenerHolder(listener, null))
    }

    /**
     * Branches are tried in order, e.g. active device but not playing skips the first branch and
     * gives CONNECTED_ACTIVE; a null state gives CONNECTING.
     */
    internal fun RemoteState?.toConnectionStatus() =
        when {
            this == null -> ConnectControlConnectionStatus.CONNECTING

            devices.currentDevice.active && estimatePlayingState().playing ->
                ConnectControlConnectionStatus.CONNECTED_ACTIVE_PLAYING

            devices.currentDevice.active ->
                ConnectControlConnectionStatus.CONNECTED_ACTIVE

            estimatePlayingState().playing ->
                ConnectControlConnectionStatus.CONNECTED_PASSIVE_PLAYING

            else -> ConnectControlConnectionStatus.CONNECTED_PASSIVE
        }

    private companion object {
        const val defaultEnabled = false
    }
}
