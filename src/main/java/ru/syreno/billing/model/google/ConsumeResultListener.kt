/*
 * Forwards a consume reply to the performer's callback. The consumed token it receives is not
 * passed on.
 */
package ru.syreno.billing.model.google

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult

internal class ConsumeResultListener(
    private val resultCallback: BillingActionPerformer.ResultCallback<Unit>
) : (BillingResult, String) -> Unit {

    override fun invoke(billingResult: BillingResult, consumedToken: String) {
        // Only the response code is checked. Every other code, success or error, is passed through
        // unchanged.
        when (billingResult.responseCode) {
            // Товар не принадлежит пользователю — результат потребления считается успешным
            BillingClient.BillingResponseCode.ITEM_NOT_OWNED -> {
                // A new result carries OK but keeps the original debug message; for example,
                // ITEM_NOT_OWNED with message m becomes OK with m.
                BillingResult.newBuilder().apply {
                    setResponseCode(BillingClient.BillingResponseCode.OK)
                    setDebugMessage(billingResult.debugMessage)
                }.build().also {
                    resultCallback.onResult(it, Unit)
                }
            }
            else -> resultCallback.onResult(billingResult, Unit)
        }
    }

}
