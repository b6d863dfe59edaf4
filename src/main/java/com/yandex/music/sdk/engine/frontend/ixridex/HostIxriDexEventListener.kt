/*
 * Carries the outcome of each like, dislike, unlike or undislike request that HostIxriDex sends to
 * IxriDex back to the caller's listener. Both callbacks post through one dispatcher bound to the
 * main looper, and each internal error type is turned into the public type of the same name.
 */
package com.yandex.music.sdk.engine.frontend.ixridex

import android.os.Looper
import com.yandex.music.sdk.api.ixridex.IxriDexEventListener
import com.yandex.music.sdk.ixridex.IxriDexEventListener2 as IIxriDexEventListener
import thread.dispatch.MainThreadDispatcher
import com.yandex.music.sdk.ixridex.IxriDexEventListener as InternalIxriDexEventListener

/**
 * Wraps a public IxriDexEventListener as the internal stub and delivers every callback on the
 * main looper.
 */
internal class HostIxriDexEventListener(
    private val listener: IxriDexEventListener
) : IIxriDexEventListener.IxriDexEventListenerStub() {

    override fun onError(error: InternalIxriDexEventListener.ErrorType) {
        handler.callOnMainThread {
            listener.onError(
                when (error) {
                    InternalIxriDexEventListener.ErrorType.SERVER_ERROR -> IxriDexEventListener.ErrorType.SERVER_ERROR
                    InternalIxriDexEventListener.ErrorType.IO_ERROR -> IxriDexEventListener.ErrorType.IO_ERROR
                    InternalIxriDexEventListener.ErrorType.DATA_ERROR -> IxriDexEventListener.ErrorType.DATA_ERROR
                    InternalIxriDexEventListener.ErrorType.UNKNOWN -> IxriDexEventListener.ErrorType.UNKNOWN
                    InternalIxriDexEventListener.ErrorType.HTTP_ERROR -> IxriDexEventListener.ErrorType.HTTP_ERROR
                    InternalIxriDexEventListener.ErrorType.NOT_AUTH_USER -> IxriDexEventListener.ErrorType.NOT_AUTH_USER
                }
            )
        }
    }

    override fun onSuccess() {
        handler.callOnMainThread {
            listener.onSuccess()
        }
    }

    /**
     * Set at construction, before any callback can use it, even though it is declared after the
     * methods.
     */
    private val handler = MainThreadDispatcher(Looper.getMainLooper())

}
