/*
 * Serves the Stub-side authorizer API by forwarding to the facade's authorizer and its
 * authorization update. The current user is read through the main-thread dispatcher and returned,
 * while logout, authorize and setUpdateCallback are posted to the main thread and return before
 * the work runs. User update listeners are wrapped before being added or removed, so removal
 * relies on the wrapper's equality.
 */
package com.yandex.music.sdk.engine.backend.user

import android.os.Looper
import app.music.authorizer.Authorizer
import authorizer.AuthorizerEventListenerAdapter
import authorizer.CallbackAuthorizerListener
import authorizer.CallbackUserListener
import com.yandex.music.sdk.authorizer.Authorizer as AuthorizerData
import com.yandex.music.sdk.authorizer.AuthorizerListener
import com.yandex.music.sdk.authorizer.UpdateUserCallback
import com.yandex.music.sdk.authorizer.UserUpdateEventListener
import com.yandex.music.sdk.authorizer.data.User
import com.yandex.music.sdk.facade.Facade
import com.yandex.music.sdk.network.HttpClient
import thread.dispatch.MainThreadDispatcher

internal class BackendAuthorizer(private val facade: Facade) : AuthorizerData.Stub() {

    /**
     * Bound to the main looper, so the posted and called blocks below run on the main thread.
     */
    private val handler = MainThreadDispatcher(Looper.getMainLooper())

    override fun removeUserUpdateListener(listener: UserUpdateEventListener) {
        // A wrapper with no removal callback is built only to match the one added earlier.
        facade.authorizer.removeListener(CallbackUserListener(listener, null))
    }

    override fun addUserUpdateListener(listener: UserUpdateEventListener) {
        facade.authorizer.addListener(
            CallbackUserListener(listener, facade.authorizer::removeListener)
        )
    }

    override fun getUser(): User? =
        handler.callOnMainThread { facade.authorizer.currentUser }

    override fun logout() {
        handler.post {
            Authorizer.`loadUser$default`(facade.authorizer, null, null, 3)
        }
    }

    override fun authorize(token: String?, listener: AuthorizerListener?) {
        handler.post {
            // A null token passes null; otherwise it becomes an OAuth authorization.
            facade.updateAuthorization(
                token?.let { HttpClient.Authorization.OAuth(it) },
                listener?.let { AuthorizerEventListenerAdapter(it) },
            )
        }
    }

    override fun setUpdateCallback(listener: UpdateUserCallback?) {
        handler.post {
            with (facade.authorizer) {
                val callback = listener?.let { CallbackAuthorizerListener(it, null) }
                // No update was started, so the callback is answered right away
                if (!Authorizer.`loadUser$default`(this, null, callback, 1)) {
                    callback?.onSuccess(null)
                }
            }
        }
    }
}
