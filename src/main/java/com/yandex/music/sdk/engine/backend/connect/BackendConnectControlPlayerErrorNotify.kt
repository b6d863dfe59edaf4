/*
 * Delivers one error type to a single listener holder through onError. A RemoteException is logged
 * and not rethrown, and only DeadObjectException runs the holder's callback, which for holders
 * made in registerListener removes them.
 */
package com.yandex.music.sdk.engine.backend.connect

import android.os.DeadObjectException
import android.os.RemoteException
import com.yandex.music.sdk.connect.aidl.ConnectControlErrorType
import app.connect2.ListenerHolder
import logging.Logger

internal class BackendConnectControlPlayerErrorNotify(
    private val type: ConnectControlErrorType,
) : (ListenerHolder) -> Unit {

    override fun invoke(listenerHolder: ListenerHolder) {
        try {
            listenerHolder.listener.onError(type)
        } catch (e: RemoteException) {
            Logger.instance.log(e)

            // the remote process is gone, let the holder drop itself
            if (e is DeadObjectException) {
                listenerHolder.callback?.invoke(listenerHolder)
            }
        }
    }
}
