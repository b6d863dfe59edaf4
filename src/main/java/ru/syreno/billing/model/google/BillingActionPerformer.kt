/*
 * Runs a billing action once the BillingClient is connected, retrying with a growing delay on
 * retryable failures. execute either runs the action at once or connects first. The action reports
 * through resultListener, which calls onSuccess, schedules a retry, or calls onError. Connection
 * and action failures share one retryCount.
 */
package ru.syreno.billing.model.google

import android.os.Handler
import android.os.Looper
import app.functions2.BillingClientWrapper
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import ru.syreno.billing.api.BillingException

/**
 * Util for performing action on billing with Retry.
 */
class BillingActionPerformer<T>(
    val connection: BillingClientWrapper,
    val action: (ResultCallback<T>, BillingClientWrapper) -> Unit,
    val onSuccess: (T) -> Unit,
    val onError: (BillingResult) -> Unit
) {
    /**
     * An OK result must carry a non-null value.
     */
    interface ResultCallback<T> {
        fun onResult(result: BillingResult, value: T?)
    }

    /**
     * Starts at 1 and retries while below MAX_RETRY_COUNT, so at most four retries per instance.
     */
    private var retryCount = 1

    private val handler by lazy { Handler(Looper.getMainLooper()) }

    fun execute() {
        if (connection.billingClient.isReady) {
            action(resultListener, connection)
        } else {
            connection.billingClient.startConnection(object : BillingClientStateListener {
                override fun onBillingServiceDisconnected() {
                    // nop
                }

                override fun onBillingSetupFinished(result: BillingResult) {
                    if (result.responseCode == BillingClient.BillingResponseCode.OK) {
                        action(resultListener, connection)
                    } else {
                        if (retryCount < MAX_RETRY_COUNT && result.shouldRetry()) {
                            retryCount++
                            scheduleRetry()
                        } else {
                            onError(result)
                        }
                    }
                }
            })
        }
    }

    private fun scheduleRetry() {
        // Delay uses the already incremented count: 2s, 3s, 4s, then 5s. execute re-checks
        // readiness each time.
        handler.postDelayed(::execute, retryCount * RETRY_TIMEOUT_MILLIS)
    }

    /**
     * Other failure codes go straight to onError.
     */
    private fun BillingResult.shouldRetry() = responseCode in setOf(
        BillingClient.BillingResponseCode.ERROR,
        BillingClient.BillingResponseCode.SERVICE_UNAVAILABLE,
        BillingClient.BillingResponseCode.SERVICE_DISCONNECTED
    )

    private val resultListener = object : ResultCallback<T> {
        override fun onResult(result: BillingResult, value: T?) {
            if (result.responseCode == BillingClient.BillingResponseCode.OK) {
                // An OK result with a null value throws instead of calling onError.
                onSuccess(value ?: throw BillingException.BillingUnknownException("Internal exception: $action"))
            } else {
                if (retryCount < MAX_RETRY_COUNT && result.shouldRetry()) {
                    retryCount++
                    scheduleRetry()
                } else {
                    onError(result)
                }
            }
        }
    }

    companion object {

        private const val MAX_RETRY_COUNT = 5
        private const val RETRY_TIMEOUT_MILLIS = 1000L

    }
}
