/*
 * Passes the billing result and the purchase list to the performer's callback unchanged, adapting
 * the two-argument function form to that callback.
 */
package ru.syreno.billing.model.google

import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase

internal class InAppPurchasesResultListener(
    private val resultCallback: BillingActionPerformer.ResultCallback<List<Purchase>>
) : (BillingResult, List<Purchase>) -> Unit {

    override fun invoke(billingResult: BillingResult, purchases: List<Purchase>) {
        resultCallback.onResult(billingResult, purchases)
    }

}
