/*
 * Forwards the billing result and the purchase list unchanged to the performer's callback, exactly
 * as InAppPurchasesResultListener does.
 */
package ru.syreno.billing.model.google

import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase

internal class NotCompletedPurchasesResultListener(
    private val resultCallback: BillingActionPerformer.ResultCallback<List<Purchase>>
) : (BillingResult, List<Purchase>) -> Unit {

    override fun invoke(billingResult: BillingResult, purchases: List<Purchase>) {
        resultCallback.onResult(billingResult, purchases)
    }

}
