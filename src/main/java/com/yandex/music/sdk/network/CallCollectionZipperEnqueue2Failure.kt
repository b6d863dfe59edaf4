/*
 * Records one call's failure in a CallBatch, unless CallBatch.cancelAll returns true. The record
 * is a null-value/error pair written under the batch lock. CallBatch.deliverResults then runs
 * outside the lock.
 */
package com.yandex.music.sdk.network

import network.ApiResponse
import app.network3.CallBatch
import retrofit2.Call
import kotlin.concurrent.withLock

class CallCollectionZipperEnqueue2Failure(
    private val batch: CallBatch<Any?>,
    private val call: Call<ApiResponse<Any?>>,
    private val onComplete: (List<Pair<Any?, Throwable?>>) -> Unit
) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        if (CallBatch.cancelAll(batch)) return

        batch.lock.withLock {
            // Throws IllegalArgumentException when this call is not already a key of the batch
            // results.
            require(call in batch.results) { "unknown call $call provided" }

            batch.results[call] = null to error
        }
        CallBatch.deliverResults(batch, onComplete)
    }
}
