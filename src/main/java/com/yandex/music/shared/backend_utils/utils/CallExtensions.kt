/*
 * Starts the call with enqueue and blocks the calling thread until the FutureWrapper completes,
 * then returns its result or rethrows its error. A listener is added to the wrapper that cancels
 * the call when invoked.
 */
package com.yandex.music.shared.backend_utils.utils

import com.yandex.music.sdk.network.enqueue
import kotlin.concurrent.withLock
import network.ApiResponse
import retrofit2.Call

internal fun <T : Any> Call<ApiResponse<T>>.await(wrapper: FutureWrapper<T>): T {
    val map: (T) -> T = { result: T -> result }
    // Rethrowing makes the catch below route every network error into setException.
    val mapError: (Throwable) -> T = { e: Throwable -> throw e }

    val listener: (() -> Unit) = {
        if (!isCanceled) {
            cancel()
        }
    }
    wrapper.listeners.add(listener)

    enqueue(
        onComplete = { value ->
            try {
                wrapper.set(map(value))
            } catch (mappingError: Throwable) {
                wrapper.setException(mappingError)
            }
        },
        onError = { error ->
            try {
                wrapper.set(mapError(error))
            } catch (mappingError: Throwable) {
                wrapper.setException(mappingError)
            }
        }
    )

    wrapper.lock.withLock {
        // The loop guards against spurious wakeups; signalAll in complete ends the wait.
        while (!wrapper.done) {
            wrapper.condition.await()
        }

        val exception = wrapper.error
        if (exception != null)
        {
            throw exception
        }

        // The cast is needed because result is nullable.
        @Suppress("UNCHECKED_CAST")
        return wrapper.result as T
    }
}
