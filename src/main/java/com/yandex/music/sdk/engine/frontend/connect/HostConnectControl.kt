/*
 * Wraps a remote connect control for the host side. The constructor registers one
 * HostConnectEventListener with the remote object, and events that arrive through it are forwarded
 * to the ConnectEventListeners added through addListener. Reads and the enable switch call the
 * remote object directly. Each RemoteException is caught and either logged or replaced by a
 * fallback value, so callers never receive a RemoteException.
 */
package com.yandex.music.sdk.engine.frontend.connect

import android.os.RemoteException
import collections.ListenerList
import com.android.billingclient.api.d0_2
import com.yandex.music.sdk.api.connect.ConnectEventListener
import com.yandex.music.sdk.api.connect.ConnectEventListener.ConnectionStatus
import com.yandex.music.sdk.api.connect.ConnectEventListener.ErrorType
import com.yandex.music.sdk.connect.ConnectControl as FConnectControl
import connectapi.ConnectControl
import connect.SearchItem as ConnectItem
import logging.Logger
import mapping.toConnectionStatus

internal class HostConnectControl(
    @JvmField val connectControl: FConnectControl,
) : ConnectControl {

    /**
     * Subscribers added through addListener. Registration with the remote object happens once for
     * the whole list, so adding or removing a subscriber needs no remote call.
     */
    private val listeners = ListenerList<ConnectEventListener>()

    /**
     * This is the single bridge handed to the remote side. Its inner object passes each callback
     * on to the local subscribers through listeners.notify.
     */
    @JvmField val connectEventListener = HostConnectEventListener(
        object : ConnectEventListener {
            override fun onDevicesChanged(devices: MutableList<ConnectItem>) {
                listeners.notify { onDevicesChanged(devices) }
            }

            override fun onConnectionStatusChanged(status: ConnectionStatus) {
                listeners.notify { onConnectionStatusChanged(status) }
            }

            override fun onError(type: ErrorType) {
                listeners.notify { onError(type) }
            }
        }
    )

    /**
     * Registration happens only once, at construction. If it fails, the exception is only logged
     * and no retry exists here, so local subscribers receive no events.
     */
    init {
        try {
            connectControl.registerListener(connectEventListener)
        } catch (e: RemoteException) {
            Logger.logException(e)
        }
    }

    override val devices: List<ConnectItem>
        get() = try {
            // On a lost connection the getter returns an empty list instead of throwing, so
            // callers cannot tell "no devices" from a failed call.
            d0_2.v(connectControl.deviceList)
        } catch (e: RemoteException) {
            emptyList()
        }

    override val connectionStatus: ConnectionStatus
        get() = try {
            connectControl.connectionStatus.toConnectionStatus()
        } catch (e: RemoteException) {
            // DISABLED is the fallback reported when the remote status cannot be read.
            ConnectionStatus.DISABLED
        }

    override fun addListener(listener: ConnectEventListener) {
        // Duplicate adds are ignored, so a listener is held at most once.
        if (listener in this.listeners.items) return
        this.listeners.items.add(listener)
    }

    override fun removeListener(listener: ConnectEventListener) {
        this.listeners.items.remove(listener)
    }

    /**
     * A failed remote call is only logged, and the caller gets no sign that the switch did not
     * take effect.
     */
    override fun setEnabled(enabled: Boolean) {
        try {
            connectControl.setEnabled(enabled)
        } catch (e: RemoteException) {
            Logger.logException(e)
        }
    }
}
