/*
 * Resumes the continuation with a failure carrying the Throwable, skipping this when the
 * continuation is cancelled.
 */
package com.yandex.music.sdk.network

import kotlinx.coroutines.CancellableContinuation

class CallExtensionsAwait4Fail(
    private val cont: CancellableContinuation<Any?>,
) : (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
        if (!cont.isCancelled) {
            cont.resumeWith(Result.failure(it))
        }
    }
}
