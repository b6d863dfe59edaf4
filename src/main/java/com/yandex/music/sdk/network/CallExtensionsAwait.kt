package com.yandex.music.sdk.network

import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.suspendCancellableCoroutine
import network.ApiResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.HttpException
import retrofit2.Response

/**
 * Suspends until the call has data; a backend error or a failure resumes with the exception, and
 * cancelling the coroutine cancels the call.
 */
@Suppress("UNCHECKED_CAST")
suspend fun <T : Any> Call<ApiResponse<T>>.await(): T = suspendCancellableCoroutine { cont ->
    val continuation = cont as CancellableContinuation<Any?>
    enqueue(CallExtensionsAwait2Resume(continuation), CallExtensionsAwait2Fail(continuation))
    cont.invokeOnCancellation(CallExtensionsAwait2Cancel(this as Call<ApiResponse<Any?>>))
}

/**
 * For calls without the ApiResponse wrapper: an unsuccessful or empty response fails with
 * HttpException.
 */
@JvmName("awaitBody")
@Suppress("UNCHECKED_CAST")
suspend fun <T : Any> Call<T>.await(): T = suspendCancellableCoroutine { cont ->
    val continuation = cont as CancellableContinuation<Any?>
    val resume = CallExtensionsAwait4Resume(continuation)
    val fail = CallExtensionsAwait4Fail(continuation)
    enqueue(object : Callback<T> {
        override fun onResponse(call: Call<T>, response: Response<T>) {
            val body = response.body()
            if (response.isSuccessful && body != null) resume(body) else fail(HttpException(response))
        }

        override fun onFailure(call: Call<T>, t: Throwable) = fail(t)
    })
    cont.invokeOnCancellation(CallExtensionsAwait4Cancel(this as Call<Any?>))
}
