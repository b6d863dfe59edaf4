package com.yandex.plus.pay.model.google

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.SkuDetails
import com.yandex.plus.pay.api.PurchaseData
import com.yandex.plus.pay.model.google.GoogleModel.Companion.isValidPurchase
import com.yandex.plus.pay.model.google.GoogleModel.Companion.mapPurchase
import pay.support.AsyncResult

/**
 * A purchase in progress that waits for the store's answer. A failed answer fails [flow]; a
 * bought purchase of the sku counts only with the store's signature, else [purchase] fails. It
 * stops listening once answered.
 */
class PurchaseFlow(
    private val model: GoogleModel,
    private val flow: AsyncResult<AsyncResult<PurchaseData, GoogleModel.PayFailReason>, BillingResult>,
    private val purchase: AsyncResult<PurchaseData, GoogleModel.PayFailReason>,
    private val details: SkuDetails,
    private val userId: String?,
) : PurchasesUpdatedListener {

    override fun onPurchasesUpdated(result: BillingResult, purchases: MutableList<Purchase>?) {
        model.billingClient.listeners.remove(this)
        if (result.responseCode != BillingClient.BillingResponseCode.OK) {
            flow.fail(result)
            return
        }
        val bought = purchases.orEmpty().firstOrNull { details.sku in it.skus }
        when {
            bought == null || !bought.isValidPurchase(model.publicKey) ->
                purchase.fail(GoogleModel.PayFailReason.NO_PURCHASE_OR_NOT_VALID)
            bought.purchaseState != Purchase.PurchaseState.PURCHASED ->
                purchase.fail(GoogleModel.PayFailReason.UNSPECIFIED_ERROR)
            else -> purchase.succeed(bought.mapPurchase(details.type == BillingClient.SkuType.SUBS, userId))
        }
    }
}
