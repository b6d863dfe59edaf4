/*
 * Sends one device snapshot, converted by d0_2.u, to a single listener holder. A RemoteException
 * is logged and swallowed, so it never reaches whoever walks the listener list; only a dead remote
 * process fires the holder's callback.
 */
package com.yandex.music.sdk.engine.backend.connect

import android.os.DeadObjectException
import android.os.RemoteException
import com.android.billingclient.api.d0_2
import app.connect2.ListenerHolder
import app.connect.ConnectRemoteDevicesState as RemoteDevices
import logging.Logger

internal class BackendConnectControlDeviceStateNotify(
    private val deviceState: RemoteDevices,
) : (ListenerHolder) -> Unit {

    override fun invoke(listenerHolder: ListenerHolder) {
        try {
            listenerHolder.listener.onDeviceListChanged(d0_2.u(deviceState))
        } catch (e: RemoteException) {
            Logger.instance.log(e)

            // the remote process is gone, let the holder drop itself
            if (e is DeadObjectException) {
                listenerHolder.callback?.invoke(listenerHolder)
            }
        }
    }
}
