/*
 * Resumes the continuation with the received value as success, skipping this if it was already
 * cancelled.
 */
package com.yandex.music.sdk.network

import kotlinx.coroutines.CancellableContinuation

class CallExtensionsAwait4Resume(
    private val cont: CancellableContinuation<Any?>,
) : (Any) -> Unit {
    override fun invoke(it: Any) {
        if (!cont.isCancelled) {
            cont.resumeWith(Result.success(it))
        }
    }
}
