/*
 * Applies a successful authorization. It installs the token in the environment, stores session
 * data and permissions, and builds the user from account and subscriptions. It then publishes that
 * user under the state lock and reports success to the optional listener and callback.
 */
package com.yandex.music.sdk.authorizer

import app.music.authorizer.AuthCallback
import app.music.authorizer.Authorizer
import app.music.authorizer.AuthorizerState
import com.yandex.music.sdk.network.HttpClient
import java.util.concurrent.locks.Lock

internal class AuthorizerLoadSuccess(
    authorizer: Authorizer,
    token: HttpClient.Authorization,
    listener: AuthorizerEventListener?,
    updateCallback: AuthCallback?
) : (AuthorizerRequestsController.State) -> Unit {
    private val authorizer: Authorizer
    private val token: HttpClient.Authorization
    private val listener: AuthorizerEventListener?
    private val updateCallback: AuthCallback?

    init {
        this.authorizer = authorizer
        this.token = token
        this.listener = listener
        this.updateCallback = updateCallback
    }

    override fun invoke(state: AuthorizerRequestsController.State) {
        val account = state.account
        val permissions = state.permissions
        val subscriptions = state.subscriptions
        val data = state.userData

        // The token is stored before the latch is released, so threads woken by countDown see the
        // new token. When tokenReady is null, no release happens.
        authorizer.environment.token = token
        // освобождаем ожидающих получения токена
        authorizer.environment.tokenReady?.countDown()
        // Session and permissions are set before buildUser runs, which receives the whole
        // authorizer, and they are written without holding stateLock.
        authorizer.session = data
        authorizer.permissionsState = AuthorizerState(permissions)

        val currentUser = Authorizer.buildUser(
            authorizer,
            account,
            subscriptions
        )

        val lock: Lock = authorizer.stateLock
        lock.lock();
        try {
            // Storing the user and notifying listeners happen in one locked section, as on the
            // error path, so listeners receive exactly the user just stored.
            authorizer.currentUser = currentUser
            authorizer.listeners.notify { onUserLoggedIn(authorizer.currentUser) }
        } finally {
            lock.unlock()
        }

        // These run after the lock is released, so the callers' handlers do not execute while
        // stateLock is held.
        if (listener != null) listener.onSuccess()
        if (updateCallback != null) updateCallback.onSuccess(currentUser)

    }

}
