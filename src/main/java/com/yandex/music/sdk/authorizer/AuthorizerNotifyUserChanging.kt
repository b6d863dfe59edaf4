/*
 * Tells one authorizer listener that no user is logged in by passing null.
 */
package com.yandex.music.sdk.authorizer

import app.music.authorizer.AuthorizerListener

object AuthorizerNotifyUserChanging : (AuthorizerListener) -> Unit {
    override fun invoke(listener: AuthorizerListener) {
        listener.onUserLoggedIn(null)
    }
}
