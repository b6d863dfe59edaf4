/*
 * Completes a failed consume for one purchase. The store listener still hears onConsumed, so
 * PayModel clears inProgress, and the failure shows only in the log with its response code.
 */
package com.yandex.plus.pay.model.google

import com.android.billingclient.api.BillingResult
import com.yandex.plus.pay.api.PurchaseData
import pay.support.ReporterHolder

class PayStoreModelConsumeFailCallback(
    private val model: PayStoreModel,
    private val purchase: PurchaseData,
) : (BillingResult) -> Unit {

    override fun invoke(billingResult: BillingResult) {
        // The purchase is reported as consumed even though consuming failed
        model.listener?.onConsumed(purchase)

        ReporterHolder.reporter?.log("Cannot consume: ${purchase.skus}, code: ${billingResult.responseCode}")
    }
}
