/*
 * Wraps Retrofit calls that return ApiResponse. enqueue turns each response into either data or a
 * Throwable. execute builds on enqueue and blocks the caller for one result. zip runs two calls at
 * once and joins their data through a shared ZipCallCombiner. The combiner's lock guards its two
 * values and its done flag.
 */
package com.yandex.music.sdk.network

import network.ApiResponse
import com.yandex.music.sdk.utils.tasks.ValueFuture
import com.yandex.music.shared.backend_utils.MusicBackendResponseException
import com.yandex.music.shared.jsonparsing.ParseException
import logging.Logger
import app.network3.RetrofitCallbackAdapter
import app.network3.ZipCallCombiner
import retrofit2.Call
import retrofit2.Callback
import kotlin.concurrent.withLock

fun <T : Any> Call<ApiResponse<T>>.enqueue(onComplete: (T) -> Unit, onError: (Throwable) -> Unit) {
    enqueue(RetrofitCallbackAdapter(onError) { baseResponse ->
        baseResponse as ApiResponse<T>
        val data = baseResponse.data
        // Non-null data counts as success even when error is also set. A backend error is logged
        // and wrapped in MusicBackendResponseException. If neither data nor error is present, the
        // ParseException is reported instead.
        if (data != null) {
            onComplete(data)
        } else {
            val backendError = baseResponse.error
            if (backendError != null) {
                val error = MusicBackendResponseException(backendError)
                Logger.e(error)
                onError(error)
            } else {
                val e = ParseException("Empty server response")
                Logger.report(e)
                onError(e)
            }
        }
    } as Callback<ApiResponse<T>>)
}

/**
 * Both handlers run inside the callbacks. Their return value, or any Throwable they throw, is
 * stored in the future, so a failing handler does not escape on the callback thread.
 */
fun <T : Any, R> Call<ApiResponse<T>>.execute(onComplete: (T) -> R, onError: (Throwable) -> R): R {
    val future = ValueFuture<R>()
    enqueue(
        {
            try {
                future.set(onComplete(it))
            } catch (e: Throwable) {
                future.setException(e)
            }
        },
        {
            try {
                future.set(onError(it))
            } catch (e: Throwable) {
                future.setException(e)
            }
        }
    )
    // Hands back what future.get() yields once one of the two callbacks has set the future.
    return future.get()
}

fun <First : Any, Second : Any, Result : Any?> Call<ApiResponse<First>>.zip(
    source: Call<ApiResponse<Second>>,
    zipper: (First, Second) -> Result,
    onComplete: (Result) -> Unit,
    onError: (Throwable) -> Unit
) {
    // The combiner holds both calls, the zipper and the callbacks, and keeps shared state between
    // the two enqueued calls.
    val combiner = ZipCallCombiner(this, source, zipper, onComplete, onError)
    combiner.firstCall.enqueue(
        {
            combiner.lock.withLock {
                combiner.firstValue = it
                // Each success handler calls combine only when the other value is already
                // non-null. So combine runs once both data values have arrived, whichever call
                // finishes last.
                if (combiner.secondValue != null) {
                    combiner.combine()
                }
            }
        },
        {
            combiner.lock.withLock {
                // the first failure cancels the other call and is reported once
                if (!combiner.done) {
                    combiner.secondCall.cancel()
                    combiner.onError(it)
                    combiner.done = true
                }
            }
        }
    )
    combiner.secondCall.enqueue(
        {
            combiner.lock.withLock {
                combiner.secondValue = it
                if (combiner.firstValue != null) {
                    combiner.combine()
                }
            }
        },
        {
            // The same once-only failure rule as for the first call, with the roles swapped.
            combiner.lock.withLock {
                if (!combiner.done) {
                    combiner.firstCall.cancel()
                    combiner.onError(it)
                    combiner.done = true
                }
            }
        }
    )
}
