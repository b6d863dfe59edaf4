/*
 * Applies a refreshed user-data response. It replaces the session, rebuilds the user and sends
 * onUserChanged to listeners under the state lock.
 */
package com.yandex.music.sdk.authorizer

import app.music.authorizer.Authorizer
import java.util.concurrent.locks.Lock

internal class AuthorizerRequestUserDataUpdate(authorizer: Authorizer) :
    (AuthorizerRequestsController.State) -> Unit {
    private val authorizer: Authorizer

    init {
        this.authorizer = authorizer
    }

    override fun invoke(state: AuthorizerRequestsController.State) {
        val account = state.account
        val subscriptions = state.subscriptions
        val userData = state.userData

        authorizer.session = userData
        val currentUser = Authorizer.buildUser(
            authorizer,
            account,
            subscriptions
        )

        val stateLock: Lock = authorizer.stateLock;
        stateLock.lock()
        try {
            // Unlike the login path, currentUser is not reassigned here, and listeners receive the
            // rebuilt user only through this callback.
            authorizer.listeners.notify { onUserChanged(currentUser) }
        } finally {
            stateLock.unlock()
        }
    }

}
