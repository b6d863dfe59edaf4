/*
 * Handles a failed authorization load. It resets the authorizer to the empty user under the state
 * lock and tells registered listeners, then reports the error to the optional caller listener and
 * update callback.
 */
package com.yandex.music.sdk.authorizer

import app.music.authorizer.AuthCallback
import app.music.authorizer.Authorizer
import java.util.concurrent.locks.Lock

class AuthorizerLoadError(
    authorizer: Authorizer,
    listener: AuthorizerEventListener?,
    updateCallback: AuthCallback?
) : (AuthorizerEventListener.ErrorType) -> Unit {
    private val authorizer: Authorizer
    private val listener: AuthorizerEventListener?
    private val updateCallback: AuthCallback?

    init {
        this.authorizer = authorizer
        this.listener = listener
        this.updateCallback = updateCallback
    }

    override fun invoke(error: AuthorizerEventListener.ErrorType) {
        val lock: Lock = authorizer.stateLock
        lock.lock()
        try {
            // Listeners are notified while the lock is still held, so no other thread can replace
            // currentUser between this write and the notification.
            authorizer.currentUser = Authorizer.EMPTY_USER
            authorizer.listeners.notify { onUserLoggedIn(authorizer.currentUser) }
        } finally {
            lock.unlock()
        }
        if (listener != null) listener.onError(error)
        if (updateCallback != null) updateCallback.onError(error)

    }
}
