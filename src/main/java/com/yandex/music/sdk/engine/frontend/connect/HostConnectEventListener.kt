/*
 * Receives connect events from the remote side through a stub and converts the remote types into
 * public API values. Before calling the wrapped ConnectEventListener, it re-posts each event to
 * the main looper. Device lists, connection statuses and error types are each mapped into their
 * public counterparts, so the wrapped listener only sees public values and runs on the main
 * thread.
 */
package com.yandex.music.sdk.engine.frontend.connect

import android.os.Looper
import com.android.billingclient.api.d0_2
import com.yandex.music.sdk.api.connect.ConnectEventListener
import com.yandex.music.sdk.api.connect.ConnectEventListener.ErrorType
import com.yandex.music.sdk.connect.ConnectEventListener2
import com.yandex.music.sdk.connect.aidl.ConnectControlConnectionStatus
import com.yandex.music.sdk.connect.aidl.ConnectControlErrorType
import com.yandex.music.sdk.connect.aidl.ConnectDeviceList
import thread.dispatch.MainThreadDispatcher
import mapping.toConnectionStatus
import util2.UniqueIdGenerator

internal class HostConnectEventListener(
    private val listener: ConnectEventListener,
) : ConnectEventListener2.ConnectEventListenerStub() {

    /**
     * Every callback below goes through this dispatcher, because remote stub calls arrive on
     * binder threads rather than the main thread.
     */
    private val handler = MainThreadDispatcher(Looper.getMainLooper())

    override fun onDeviceListChanged(devices: ConnectDeviceList) {
        handler.callOnMainThread {
            listener.onDevicesChanged(d0_2.v(devices))
        }
    }

    // A fresh id is generated on every call
    override fun getSessionId(): String = UniqueIdGenerator.nextUniqueId()

    /**
     * The status is mapped with the same toConnectionStatus that HostConnectControl uses for
     * reads, so pushed and polled statuses agree.
     */
    override fun onConnectionStatusChanged(status: ConnectControlConnectionStatus) {
        handler.callOnMainThread {
            listener.onConnectionStatusChanged(status.toConnectionStatus())
        }
    }

    override fun onError(errorType: ConnectControlErrorType) {
        handler.callOnMainThread {
            listener.onError(
                when (errorType) {
                    ConnectControlErrorType.REMOTE_INCOMPATIBLE_PLAYABLE_SELECTED ->
                        ErrorType.REMOTE_INCOMPATIBLE_PLAYABLE_SELECTED
                    ConnectControlErrorType.REMOTE_INCOMPATIBLE_QUEUE_LAUNCHED ->
                        ErrorType.REMOTE_INCOMPATIBLE_QUEUE_LAUNCHED
                    ConnectControlErrorType.LOCAL_ILLEGAL_PLAYING_ATTEMPT ->
                        ErrorType.LOCAL_ILLEGAL_PLAYING_ATTEMPT
                    ConnectControlErrorType.LOCAL_ILLEGAL_ACTIVE_REQUEST ->
                        ErrorType.LOCAL_ILLEGAL_ACTIVE_REQUEST
                }
            )
        }
    }
}
