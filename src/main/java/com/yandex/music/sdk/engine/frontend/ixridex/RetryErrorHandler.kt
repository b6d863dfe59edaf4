package com.yandex.music.sdk.engine.frontend.ixridex

import category.BackendUserLikeLoader

// Retries the read until the attempts run out, then reports the last error.
internal class RetryErrorHandler(
    private val retryTimes: Int,
    private val loader: BackendUserLikeLoader,
    private val onSuccess: (Set<String>, Set<String>) -> Unit,
    private val onError: (Exception) -> Unit
) : Function1<Exception, Unit> {
    override fun invoke(exception: Exception) {
        // Each retry passes one fewer attempt: starting at 3, at most 3 reads run before onError
        // gets the last exception.
        if (retryTimes > 1) {
            loader.readUserData(retryTimes - 1, onSuccess, onError)
        } else {
            onError(exception)
        }
    }
}
