/*
 * Adapts the authorizer's UpdateUserCallback binder stub to a UserControlListener, posting every
 * result to the main looper.
 */
package com.yandex.music.sdk.engine.frontend.user

import android.os.Looper
import app.mapping.UserControlErrorMapper
import com.yandex.music.sdk.authorizer.AuthorizerEventListener
import com.yandex.music.sdk.authorizer.UpdateUserCallback
import com.yandex.music.sdk.authorizer.data.User
import music.user.UserControlListener
import thread.dispatch.MainThreadDispatcher

internal class HostUpdateUserCallback(
    private val callback: UserControlListener
) : UpdateUserCallback.Stub() {

    private val handler = MainThreadDispatcher(Looper.getMainLooper())

    override fun onError(type: AuthorizerEventListener.ErrorType) {
        handler.callOnMainThread {
            // Authorizer error types are translated by UserControlErrorMapper before reaching the
            // listener.
            callback.onError(UserControlErrorMapper.toUserControlErrorType(type))
        }
    }

    override fun onUserUpdated(user: User?) {
        handler.callOnMainThread {
            // A null user is passed on as null; otherwise it is converted with toUserInfo.
            callback.onUserChanged(user?.let(::toUserInfo))
        }
    }

}
