/*
 * Records one call's successful response in a CallBatch as a value/null pair, unless
 * CallBatch.cancelAll returns true. The write happens under the batch lock, and
 * CallBatch.deliverResults runs afterwards, outside the lock.
 */
package com.yandex.music.sdk.network

import network.ApiResponse
import app.network3.CallBatch
import retrofit2.Call
import kotlin.concurrent.withLock

class CallCollectionZipperEnqueue2Success(
    private val batch: CallBatch<Any?>,
    private val call: Call<ApiResponse<Any?>>,
    private val onComplete: (List<Pair<Any?, Throwable?>>) -> Unit
) : (Any) -> Unit {
    override fun invoke(response: Any) {
        if (CallBatch.cancelAll(batch)) return

        batch.lock.withLock {
            // Only calls already registered as keys may be filled in.
            require(call in batch.results) { "unknown call $call provided" }

            batch.results[call] = response to null
        }
        CallBatch.deliverResults(batch, onComplete)
    }
}
