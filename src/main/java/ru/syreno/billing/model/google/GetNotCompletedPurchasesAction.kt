/*
 * Requests owned in-app purchases from the billing client and passes the reply to the performer's
 * callback through NotCompletedPurchasesResultListener.
 */
package ru.syreno.billing.model.google

import app.functions2.BillingClientWrapper
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.Purchase

/**
 * Действие для получения списка покупок, которые не были подтверждены.
 */
internal object GetNotCompletedPurchasesAction :
    (BillingActionPerformer.ResultCallback<List<Purchase>>, BillingClientWrapper) -> Unit {

    override fun invoke(
        resultCallback: BillingActionPerformer.ResultCallback<List<Purchase>>,
        client: BillingClientWrapper
    ) {
        val listener = NotCompletedPurchasesResultListener(resultCallback)
        // No filtering by acknowledgement happens here, so the whole returned list is forwarded.
        // The callback may run after this method returns.
        client.billingClient.queryPurchasesAsync(BillingClient.SkuType.INAPP) { billingResult, purchases ->
            listener(billingResult, purchases)
        }
    }

}
