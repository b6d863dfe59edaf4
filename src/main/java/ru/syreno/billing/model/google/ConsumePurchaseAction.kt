/*
 * Consumes one purchase by its token. It builds ConsumeParams, starts an asynchronous consume on
 * the billing client and sends the reply to the performer's callback through
 * ConsumeResultListener.
 */
package ru.syreno.billing.model.google

import app.functions2.BillingClientWrapper
import com.android.billingclient.api.ConsumeParams
import ru.syreno.billing.api.PurchaseData

/**
 * Действие для потребления (consume) покупки
 */
internal class ConsumePurchaseAction(
    private val purchase: PurchaseData
) : (BillingActionPerformer.ResultCallback<Unit>, BillingClientWrapper) -> Unit {

    override fun invoke(
        resultCallback: BillingActionPerformer.ResultCallback<Unit>,
        client: BillingClientWrapper
    ) {
        // Only the token is taken from PurchaseData; no other field is used here.
        val consumeParams = ConsumeParams.newBuilder()
            .setPurchaseToken(purchase.token)
            .build()
        val listener = ConsumeResultListener(resultCallback)
        client.billingClient.consumeAsync(consumeParams) { billingResult, purchaseToken ->
            listener(billingResult, purchaseToken)
        }
    }

}
