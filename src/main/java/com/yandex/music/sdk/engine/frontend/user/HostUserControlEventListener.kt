/*
 * Relays the result of an authorize call to a UserControlEventListener, posting both success and
 * error to the main looper.
 */
package com.yandex.music.sdk.engine.frontend.user

import android.os.Looper
import app.mapping.UserControlErrorMapper
import com.yandex.music.sdk.api.user.UserControlEventListener
import com.yandex.music.sdk.authorizer.AuthorizerEventListener
import com.yandex.music.sdk.authorizer.AuthorizerListener
import thread.dispatch.MainThreadDispatcher

internal class HostUserControlEventListener(
    private val listener: UserControlEventListener,
) : AuthorizerListener.Stub() {

    private val handler = MainThreadDispatcher(Looper.getMainLooper())

    override fun onError(type: AuthorizerEventListener.ErrorType) {
        handler.callOnMainThread {
            // The authorizer's error type is mapped through UserControlErrorMapper, the same
            // mapping HostUpdateUserCallback uses.
            listener.onError(UserControlErrorMapper.toUserControlErrorType(type))
        }
    }

    override fun onSuccess() {
        handler.callOnMainThread {
            listener.onSuccess()
        }
    }

}
