/*
 * Exposes the authorizer's user and access features to the app as a MusicUserApi. Two local
 * fan-out lists collect app listeners. For each list, one binder-side wrapper is registered with
 * the remote side once, in init, and forwards every remote event from the main thread to all
 * listeners in that list. Calls into the authorizer catch RemoteException and log it, then either
 * return null or report ErrorType.UNKNOWN to the caller's listener.
 */
package com.yandex.music.sdk.engine.frontend.user

import android.os.RemoteException
import logging.Logger
import collections.ListenerList
import com.yandex.music.sdk.authorizer.AccessLevel
import com.yandex.music.sdk.api.user.GlobalAccessEventListener
import com.yandex.music.sdk.api.user.UserControlEventListener
import com.yandex.music.sdk.authorizer.AccessNotifier2
import com.yandex.music.sdk.authorizer.Authorizer
import music.user.MusicUserApi
import music.user.UserControlListener
import music.user.User2
import music.user.UserObserver

internal class HostUserControl(
    @JvmField val authorizer: Authorizer,
    authorizerProvider: AccessNotifier2
) : MusicUserApi {

    /**
     * Filled by addGlobalAccessListener2 and emptied by removeGlobalAccessListener; adding a
     * listener that is already present is skipped.
     */
    private val globalAccessListeners = ListenerList<GlobalAccessEventListener>()
    @JvmField val globalAccessEventListener = HostGlobalAccessEventListener(
        object : GlobalAccessEventListener {
            override fun onAccessDenied(accessLevel: AccessLevel, reason: GlobalAccessEventListener.Reason) {
                globalAccessListeners.notify { onAccessDenied(accessLevel, reason) }
            }
        }
    )

    private val userUpdateListeners = ListenerList<UserObserver>()
    @JvmField val userUpdateEventListener = HostAuthorizerUserUpdateEventListener(
        object : UserObserver {
            override fun onUserMetaChanged(user: User2) {
                userUpdateListeners.notify { onUserMetaChanged(user) }
            }

            override fun onUserChanged(user: User2?) {
                userUpdateListeners.notify { onUserChanged(user) }
            }
        }
    )

    @JvmField val authorizerProvider: AccessNotifier2

    /**
     * Property initializers run before this block in declaration order, so both wrappers already
     * exist when they are registered here. A RemoteException is only logged, so the object is
     * still built even if a registration did not happen.
     */
    init {
        this.authorizerProvider = authorizerProvider
        try {
            authorizerProvider.onAccessRequested(globalAccessEventListener)
        } catch (e: RemoteException) {
            Logger.error(e)
        }
        try {
            authorizer.addUserUpdateListener(userUpdateEventListener)
        } catch (e: RemoteException) {
            Logger.error(e)
        }
    }

    override fun getCurrentUser(): User2? {
        return try {
            // A remote failure also yields null, so callers cannot tell it apart from having no
            // user.
            authorizer.user?.let(::toUserInfo)
        } catch (e: RemoteException) {
            Logger.error(e)
            null
        }
    }

    override fun logout() {
        try {
            authorizer.logout()
        } catch (e: RemoteException) {
            Logger.error(e, "request user data update failed")
        }
    }

    override fun removeGlobalAccessListener(listener: GlobalAccessEventListener) {
        globalAccessListeners.items.remove(listener)
    }

    override fun addUserListener(listener: UserObserver) {
        if (userUpdateListeners.items.contains(listener)) return
        userUpdateListeners.items.add(listener)
    }

    override fun removeUserListener(listener: UserObserver) {
        userUpdateListeners.items.remove(listener)
    }

    override fun addErrorListener(errorListener: UserControlListener) {
        try {
            authorizer.setUpdateCallback(HostUpdateUserCallback(errorListener))
        } catch (e: RemoteException) {
            Logger.error(e, "request user update failed")
            // This fallback error is delivered synchronously on the calling thread, unlike
            // callback results, which HostUpdateUserCallback posts to the main looper.
            errorListener.onError(UserControlEventListener.ErrorType.UNKNOWN)
        }
    }

    override fun addControlListener(token: String, listener: UserControlEventListener) {
        try {
            authorizer.authorize(token, HostUserControlEventListener(listener))
        } catch (e: RemoteException) {
            Logger.error(e, "set token failed")
            // Same synchronous UNKNOWN fallback as addErrorListener; on success the outcome
            // arrives through HostUserControlEventListener instead.
            listener.onError(UserControlEventListener.ErrorType.UNKNOWN)
        }
    }

    fun addGlobalAccessListener2(listener: GlobalAccessEventListener) {
        if (!globalAccessListeners.items.contains(listener)) {
            globalAccessListeners.items.add(listener)
        }
    }

}
