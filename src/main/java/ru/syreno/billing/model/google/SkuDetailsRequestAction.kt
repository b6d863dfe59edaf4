/*
 * Runs an asynchronous SKU details query with the params given at construction. The reply goes
 * through SkuDetailsResultListener, which turns a null list into an empty one before the
 * performer's callback sees it.
 */
package ru.syreno.billing.model.google

import app.functions2.BillingClientWrapper
import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.SkuDetailsParams

/**
 * Действие запрашивает SkuDetails товаров, указанных в params
 */
internal class SkuDetailsRequestAction(
    private val skuDetailsParams: SkuDetailsParams
) : (BillingActionPerformer.ResultCallback<List<SkuDetails>>, BillingClientWrapper) -> Unit {
    
    override fun invoke(
        resultCallback: BillingActionPerformer.ResultCallback<List<SkuDetails>>,
        client: BillingClientWrapper
    ) {
        val listener = SkuDetailsResultListener(resultCallback)
        client.billingClient.querySkuDetailsAsync(skuDetailsParams) { billingResult, skuDetails ->
            listener(billingResult, skuDetails)
        }
    }

}
