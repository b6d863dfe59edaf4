/*
 * Completes the submit step once OrderFetchTask has a result for a purchase. It stores the order
 * as lastOrder and clears inProgress in every case. A fetched order removes the purchase from the
 * local database and notifies both listeners. A failure goes to purchaseListener and to listener
 * as a SUBMIT error.
 */
package com.yandex.plus.pay.model.google

import com.yandex.plus.pay.api.BillingConnectionException
import com.yandex.plus.pay.api.BillingException
import com.yandex.plus.pay.api.PurchaseData
import com.yandex.plus.pay.api.StoreBuyResult.BuyStep
import com.yandex.plus.pay.api.StoreBuyResult.ErrorStatus
import pay.support.ReporterHolder

/**
 * Handles the order fetched for a submitted purchase: on success the purchase
 * is removed from the database, on failure the error is reported.
 */
internal class PayModelSubmitCallback(
    private val model: PayModel,
    private val purchase: PurchaseData,
) : (StoreOrder?, BillingException?) -> Unit {

    override fun invoke(newOrder: StoreOrder?, exception: BillingException?) {
        val order = newOrder
        // On failure this overwrites any earlier order with null.
        model.lastOrder = order

        model.inProgress = false
        // If both the order and the exception are null, neither listener hears anything, although
        // inProgress is already cleared.
        if (order == null) {
            if (exception != null) {
                model.purchaseListener?.onPurchaseFailed(purchase, exception)
                model.listener?.onError(
                    BuyStep.SUBMIT,
                    if (exception is BillingConnectionException) {
                        ErrorStatus.CONNECTION_ERROR
                    } else {
                        ErrorStatus.BILLING_INTERNAL_ERROR
                    }
                )
            }
        } else {
            // The removal result is only logged; the listeners below are notified without waiting
            // for it.
            model.purchaseDbModel.removePurchase(purchase) { success ->
                ReporterHolder.reporter?.log("Remove purchase from db, sku=${purchase.skus} success=$success")
            }

            model.purchaseListener?.onPurchaseStarted(purchase)
            model.listener?.onSubmitted(order)
        }
    }
}
