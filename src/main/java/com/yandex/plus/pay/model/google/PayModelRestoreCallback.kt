/*
 * Decides a restore from the purchases stored for a product, and falls back to querying Google
 * Play. One stored purchase becomes lastPurchase. With several, all but the last are removed from
 * the database. With no lastPurchase, it runs a purchases query of type subs or inapp through
 * billingClient. SuccessCallback or PayStoreModelStartRestoreErrorCallback then handles the
 * result; both report through the store listener, so the outcome reaches PayModel's listener by
 * that route.
 */
package com.yandex.plus.pay.model.google

import com.android.billingclient.api.BillingResult
import com.yandex.plus.pay.api.GoogleBuyInfo
import com.yandex.plus.pay.api.ProductType
import com.yandex.plus.pay.api.PurchaseData
import pay.support.AsyncResult
import pay.support.ReporterHolder

/**
 * Takes the stored purchases of a product: keeps the last one, or asks the store
 * for its purchases when none is stored.
 */
internal class PayModelRestoreCallback(
    private val model: PayModel,
    private val product: GoogleBuyInfo,
) : (List<PurchaseData>) -> Unit {

    override fun invoke(purchases: List<PurchaseData>) {
        // An empty list leaves lastPurchase untouched, so a purchase kept from an earlier flow
        // still completes the restore.
        if (purchases.size == 1) {
            model.lastPurchase = purchases[0]
        } else if (purchases.size > 1) {
            ReporterHolder.reporter?.log("ERROR: Several purchase data with same sku: $purchases")
            // With three stored purchases, subList(0, 2) removes the first two and the third is
            // kept. The null callback means removal results are not observed.
            val needRemove = purchases.subList(0, purchases.size - 1)
            needRemove.forEach { purchase ->
                model.purchaseDbModel.removePurchase(purchase, null)
            }

            model.lastPurchase = purchases.last()
        }

        val purchase = model.lastPurchase
        if (purchase == null) {
            val storeModel = model.storeModel
            // These are the Play Billing sku type strings for subscriptions and one-time products.
            val skuType = if (product.type == ProductType.SUBSCRIPTION) {
                "subs"
            } else {
                "inapp"
            }
            val googleModel = storeModel.googleModel
            val purchasesResult = AsyncResult<List<PurchaseData>, BillingResult>()
            googleModel.billingClient.execute(
                GoogleModel.PurchasesAction(googleModel, skuType),
                GoogleModel.PurchasesHandler(purchasesResult, googleModel, skuType, storeModel.accountId),
                GoogleModel.PurchasesFailure(purchasesResult)
            )
            purchasesResult.onSuccess(
                SuccessCallback(storeModel, product)
            )
            purchasesResult.onError(
                PayStoreModelStartRestoreErrorCallback(storeModel)
            )
        } else {
            // A known purchase completes the restore directly on PayModel's listener, bypassing
            // the store listener.
            model.inProgress = false
            model.listener?.onRestored(purchase)
        }
    }
}

/**
 * Picks the first queried purchase whose skus include the product id and reports it as restored,
 * or reports not found.
 */
class SuccessCallback(
    private val model: PayStoreModel,
    private val product: GoogleBuyInfo,
) : (List<PurchaseData>) -> Unit {

    override fun invoke(purchases: List<PurchaseData>) {
        val purchase = purchases.firstOrNull { it.skus.contains(product.id) }
        val listener = model.listener
        // When the listener is null, the onNotFound call does nothing, so the result is dropped.
        if (purchase == null || listener == null) {
            model.listener?.onNotFound()
        } else {
            listener.onRestored(purchase)
        }
    }
}
