/*
 * Receives user events from the authorizer through its binder stub and re-posts each one on the
 * main looper to a UserObserver, converting the User with toUserInfo.
 */
package com.yandex.music.sdk.engine.frontend.user

import android.os.Looper
import com.yandex.music.sdk.authorizer.UserUpdateEventListener
import com.yandex.music.sdk.authorizer.data.User
import music.user.UserObserver
import thread.dispatch.MainThreadDispatcher
import util2.UniqueIdGenerator

internal class HostAuthorizerUserUpdateEventListener(
    private val callback: UserObserver
) : UserUpdateEventListener.Stub() {

    /**
     * Generated once per instance, so getUserId returns the same value for this listener's whole
     * lifetime.
     */
    private val userId: String = UniqueIdGenerator.nextUniqueId()
    private val handler = MainThreadDispatcher(Looper.getMainLooper())

    override fun onUserAdded(user: User) {
        handler.callOnMainThread { callback.onUserMetaChanged(toUserInfo(user)) }
    }

    override fun onUserChanged(user: User?) {
        handler.callOnMainThread { callback.onUserChanged(user?.let(::toUserInfo)) }
    }

    override fun getUserId(): String = userId

}
