/*
 * Connects the store model's callbacks to a higher-level listener and tracks the state of one
 * purchase flow. On construction it installs its own StoreListener on storeModel. Each store event
 * then clears inProgress, records the purchase when one is given, and forwards the event to
 * listener. A bought purchase is also written to the local database on SdkExecutor, and
 * purchaseListener hears of the success only after that insert finishes. OrderFetchTask fetches a
 * store order for a purchase off the main thread and hands either the order or the caught
 * BillingException to a callback.
 */
package com.yandex.plus.pay.model.google

import android.os.AsyncTask
import com.yandex.plus.pay.api.BillingException
import com.yandex.plus.pay.api.Order
import com.yandex.plus.pay.api.PurchaseData
import com.yandex.plus.pay.api.StoreBuyResult.BuyStep
import com.yandex.plus.pay.api.StoreBuyResult.ErrorStatus
import com.yandex.plus.pay.model.SdkExecutor
import app.payments.config.PurchaseCallbacks
import pay.support.ReporterHolder

internal class PayModel(
    val billing: GoogleBillingGate,
    val storeModel: PayStoreModel,
    val purchaseDbModel: PurchaseDbModel,
    val purchaseListener: PurchaseCallbacks?,
) {

    interface PayModelListener {
        fun onCancelled()
        fun onBought(purchase: PurchaseData)
        fun onRestored(purchase: PurchaseData)
        fun onError(step: BuyStep, status: ErrorStatus)
        fun onConsumed()
        fun onSubmitted(order: Order)
        fun onNotFound()
    }

    var listener: PayModelListener? = null

    var currentTask: OrderFetchTask? = null

    var lastPurchase: PurchaseData? = null
    var lastOrder: Order? = null
    /**
     * Set by tryStartProgress and cleared by every store callback below, and also by the restore
     * and submit callbacks.
     */
    var inProgress = false

    init {
        // Assigning here overwrites any listener set on storeModel earlier, and a later assignment
        // elsewhere would cut this model off from store events.
        storeModel.listener = object : PayStoreModel.StoreListener {
            override fun onCancelled() {
                inProgress = false
                listener?.onCancelled()
            }

            override fun onBought(purchase: PurchaseData) {
                lastPurchase = purchase
                inProgress = false

                // Stores the bought purchase in the local database in the background
                PurchaseDbModel.InsertPurchaseTask(purchaseDbModel.db, purchase) { success ->
                    ReporterHolder.reporter?.log("Stored InApp, sku=${purchase.skus}, success=$success")
                    // Runs in the insert task's completion callback, so purchaseListener is told
                    // about the success whatever value success has. listener.onBought below is
                    // called without waiting for the insert.
                    purchaseListener?.onPurchaseSuccess(purchase)
                }.executeOnExecutor(SdkExecutor.executor)

                listener?.onBought(purchase)
            }

            override fun onRestored(purchase: PurchaseData) {
                lastPurchase = purchase
                inProgress = false

                listener?.onRestored(purchase)
            }

            override fun onError(step: BuyStep, status: ErrorStatus) {
                inProgress = false
                listener?.onError(step, status)
            }

            override fun onConsumed(purchase: PurchaseData) {
                inProgress = false

                listener?.onConsumed()
            }

            override fun onNotFound() {
                inProgress = false
                listener?.onNotFound()
            }
        }
    }

    /**
     * Returns true when a flow is already running, and otherwise marks one as started and returns
     * false. For example, the first call returns false and a second returns true until some
     * callback clears the flag.
     */
    fun tryStartProgress(): Boolean {
        if (inProgress) return true
        inProgress = true
        return false
    }

    class OrderFetchTask(
        private val billing: GoogleBillingGate,
        private val purchase: PurchaseData,
        private val callback: (StoreOrder?, BillingException?) -> Unit,
    ) : AsyncTask<Void, Void, StoreOrder?>() {

        /**
         * Written by doInBackground on the worker thread and read by onPostExecute, which
         * AsyncTask runs after it.
         */
        private var billingException: BillingException? = null

        override fun doInBackground(vararg params: Void?): StoreOrder? {
            return try {
                billing.fetchStoreOrder(purchase)
            } catch (exception: BillingException) {
                billingException = exception
                null
            }
        }

        override fun onPostExecute(result: StoreOrder?) {
            // The callback gets (order, null) on success and (null, exception) on failure. It gets
            // (null, null) if fetchStoreOrder returns null.
            callback(result, billingException)
        }
    }
}
