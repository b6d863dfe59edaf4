package com.yandex.music.sdk.network

import network.ApiResponse
import com.yandex.music.sdk.utils.tasks.ValueFuture
import com.yandex.music.shared.backend_utils.MusicBackendResponseException
import com.yandex.music.shared.jsonparsing.ParseException
import logging.Logger
import app.network3.RetrofitCallbackAdapter
import app.network3.ZipCallCombiner
import retrofit2.Call
import kotlin.concurrent.withLock

/**
 * Data takes priority over a backend error. A response with neither is reported and failed as a
 * ParseException.
 */
fun <T : Any> Call<ApiResponse<T>>.enqueue(onComplete: (T) -> Unit, onError: (Throwable) -> Unit) {
    enqueue(RetrofitCallbackAdapter(onError) { baseResponse ->
        val data = baseResponse.data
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
    })
}

fun <T : Any, R> Call<ApiResponse<T>>.execute(onComplete: (T) -> R, onError: (Throwable) -> R): R {
    // The calling thread waits on get() until one of the callbacks fills the future.
    val future = ValueFuture<R>()
    enqueue(
        {
            // Exceptions thrown by onComplete or onError go into the future and not into the
            // callback thread.
            try {
                future.complete(onComplete(it))
            } catch (e: Throwable) {
                future.completeExceptionally(e)
            }
        },
        {
            try {
                future.complete(onError(it))
            } catch (e: Throwable) {
                future.completeExceptionally(e)
            }
        }
    )
    return future.get()
}

fun <First : Any, Second : Any, Result : Any?> Call<ApiResponse<First>>.zip(
    source: Call<ApiResponse<Second>>,
    zipper: (First, Second) -> Result,
    onComplete: (Result) -> Unit,
    onError: (Throwable) -> Unit
) {
    val combiner = ZipCallCombiner(this, source, zipper, onComplete, onError)
    combiner.first.enqueue(
        {
            combiner.lock.withLock {
                // Results are written under the lock, so only the call that finishes second sees
                // both set and completes.
                combiner.firstResult = it
                if (combiner.secondResult != null) {
                    combiner.complete()
                }
            }
        },
        {
            combiner.lock.withLock {
                // the first failure cancels the other call and is reported once
                if (!combiner.isFinished) {
                    combiner.second.cancel()
                    combiner.onError(it)
                    combiner.isFinished = true
                }
            }
        }
    )
    combiner.second.enqueue(
        {
            combiner.lock.withLock {
                combiner.secondResult = it
                if (combiner.firstResult != null) {
                    combiner.complete()
                }
            }
        },
        {
            // Mirrors the first call's failure path; isFinished keeps the error reported once.
            combiner.lock.withLock {
                if (!combiner.isFinished) {
                    combiner.first.cancel()
                    combiner.onError(it)
                    combiner.isFinished = true
                }
            }
        }
    )
}
