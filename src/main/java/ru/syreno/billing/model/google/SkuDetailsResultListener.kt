/*
 * Forwards a SKU details reply to the performer's callback with the billing result unchanged.
 */
package ru.syreno.billing.model.google

import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.SkuDetails

internal class SkuDetailsResultListener(
    private val resultCallback: BillingActionPerformer.ResultCallback<List<SkuDetails>>
) : (BillingResult, List<SkuDetails>?) -> Unit {

    override fun invoke(responseCode: BillingResult, skuDetails: List<SkuDetails>?) {
        // The callback never gets a null list; a null reply arrives as emptyList() together with
        // the original result.
        resultCallback.onResult(responseCode, skuDetails ?: emptyList())
    }

}
