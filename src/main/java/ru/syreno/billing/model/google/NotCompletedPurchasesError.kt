/*
 * Fails the purchase-list Single with a plain Exception whose message is the billing result's
 * debug message. The response code is dropped.
 */
package ru.syreno.billing.model.google

import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import io.reactivex.SingleEmitter

internal class NotCompletedPurchasesError(
    private val emitter: SingleEmitter<List<Purchase>>
) : (BillingResult) -> Unit {

    override fun invoke(billingResult: BillingResult) = emitter.onError(Exception(billingResult.debugMessage))

}
