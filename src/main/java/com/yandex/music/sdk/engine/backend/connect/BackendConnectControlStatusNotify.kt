/*
 * Pushes one connection status to a single listener holder. Remote failures are logged and
 * swallowed; on DeadObjectException the holder's callback runs so a registerListener holder
 * removes itself from the list.
 */
package com.yandex.music.sdk.engine.backend.connect

import android.os.DeadObjectException
import android.os.RemoteException
import com.yandex.music.sdk.connect.aidl.ConnectControlConnectionStatus
import app.connect2.ListenerHolder
import logging.Logger

internal class BackendConnectControlStatusNotify(
    private val status: ConnectControlConnectionStatus,
) : (ListenerHolder) -> Unit {

    override fun invoke(listenerHolder: ListenerHolder) {
        try {
            listenerHolder.listener.onConnectionStatusChanged(status)
        } catch (e: RemoteException) {
            Logger.instance.log(e)

            // the remote process is gone, let the holder drop itself
            if (e is DeadObjectException) {
                listenerHolder.callback?.invoke(listenerHolder)
            }
        }
    }
}
