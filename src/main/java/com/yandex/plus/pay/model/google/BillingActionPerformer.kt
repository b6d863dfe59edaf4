/*
 * Runs one billing-client action and retries it with a growing delay when the result code is
 * transient. If the client is not ready, perform() starts a connection first and runs the action
 * once setup reports OK. The action reports back through the shared listener: an OK result goes to
 * onSuccess, and any other result either posts perform() again on the main looper or goes to
 * onError. Failures during setup and failures of the action share a single retry counter, so the
 * total number of attempts has one bound.
 */
package com.yandex.plus.pay.model.google

import android.os.Handler
import android.os.Looper
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import com.yandex.plus.pay.api.BillingUnknownException

internal class BillingActionPerformer<T>(
    private val connection: BillingClientImpl,
    private val action: (listener: ActionCallback<T>, connection: BillingClientImpl) -> Unit,
    private val onSuccess: (T) -> Unit,
    private val onError: (errorResult: BillingResult) -> Unit
) {
    private val maxRetries = 5
    private val retryDelayMs = 1000L
    /**
     * The counter starts at 1 and is incremented before each delay is computed, so the retries
     * wait 2000, 3000, 4000 and 5000 ms. Once the counter reaches 5, no retry is posted, which
     * gives at most five attempts.
     */
    private var retryCount = 1

    private val handler by lazy { Handler(Looper.getMainLooper()) }

    private val listener = object : ActionCallback<T> {
        override fun onResult(result: BillingResult, value: T) {
            if (result.responseCode == BillingClient.BillingResponseCode.OK) {
                // onSuccess returns Unit, so the throw happens only when an OK result carries a
                // null value. It is thrown inside the callback, to whoever invoked onResult.
                value?.let(onSuccess) ?: throw BillingUnknownException("Internal exception: $action")
            } else {
                if (retryCount < maxRetries && result.isRetryable()) {
                    handler.postDelayed({ perform() }, retryDelayMs * ++retryCount)
                } else {
                    onError(result)
                }
            }
        }
    }

    fun perform() {
        if (connection.billingClient.isReady) {
            action(listener, connection)
        } else {
            val listener = object : BillingClientStateListener {
                override fun onBillingSetupFinished(billingResult: BillingResult) {
                    if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                        action(this@BillingActionPerformer.listener, connection)
                    } else {
                        if (retryCount < maxRetries && billingResult.isRetryable()) {
                            handler.postDelayed({ perform() }, retryDelayMs * ++retryCount)
                        } else {
                            onError(billingResult)
                        }
                    }
                }

                // A disconnection reported here triggers neither a retry nor onError.
                override fun onBillingServiceDisconnected() {
                }
            }
            connection.billingClient.startConnection(listener)
        }
    }

    /**
     * Only these three codes lead to a retry. Every other non-OK code goes straight to onError.
     */
    private fun BillingResult.isRetryable(): Boolean {
        return responseCode == BillingClient.BillingResponseCode.ERROR ||
            responseCode == BillingClient.BillingResponseCode.SERVICE_UNAVAILABLE ||
            responseCode == BillingClient.BillingResponseCode.SERVICE_DISCONNECTED
    }

    fun interface ActionCallback<T> {

        fun onResult(result: BillingResult, value: T)
    }
}
