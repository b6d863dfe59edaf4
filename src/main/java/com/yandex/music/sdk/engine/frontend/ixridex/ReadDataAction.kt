/*
 * Starts a read of the user's liked and disliked sets on the loader, and passes the result or the
 * failure back to the loader on the main thread.
 */
package com.yandex.music.sdk.engine.frontend.ixridex

import category.BackendUserLikeLoader

internal class ReadDataAction(
    private val loader: BackendUserLikeLoader
) : () -> Unit {
    override fun invoke() {
        // Results are delivered through the loader's handler; the read is attempted up to 3 times.
        loader.readUserData(
            3,
            { liked, disliked ->
                loader.handler.callOnMainThread {
                    // A result is dropped while loader.loading is true, so onSuccess or onError
                    // runs only when the loader is idle.
                    if (!loader.loading) {
                        loader.onSuccess(liked, disliked)
                    }
                }
            },
            { exception ->
                loader.handler.callOnMainThread {
                    if (!loader.loading) {
                        loader.onError(exception)
                    }
                }
            }
        )
    }
}
