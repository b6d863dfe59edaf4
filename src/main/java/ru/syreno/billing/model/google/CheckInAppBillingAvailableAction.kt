/*
 * Queries the client for owned in-app purchases and passes the result code and list to the
 * performer's callback through InAppPurchasesResultListener.
 */
package ru.syreno.billing.model.google

import app.functions2.BillingClientWrapper
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.Purchase

/**
 * Действие проверят доступность in-app billing на устройстве
 */
internal object CheckInAppBillingAvailableAction :
    (BillingActionPerformer.ResultCallback<List<Purchase>>, BillingClientWrapper) -> Unit {

    override fun invoke(
        resultCallback: BillingActionPerformer.ResultCallback<List<Purchase>>,
        client: BillingClientWrapper
    ) {
        val listener = InAppPurchasesResultListener(resultCallback)
        // The reply arrives asynchronously, so the callback may run after this method has
        // returned.
        client.billingClient.queryPurchasesAsync(BillingClient.SkuType.INAPP) { billingResult, purchases ->
            listener(billingResult, purchases)
        }
    }

}
