/*
 * Drives one Google Play purchase through a fixed series of steps: check for an earlier purchase,
 * buy, submit the purchase to get an order, consume or acknowledge it, then report success.
 * processState() acts on the current state, and the listener in callbacks stores the purchase or
 * order, sets the next state and calls processState() again, so each answer starts the following
 * step. State, purchase and order can be restored from a Bundle at construction. Errors and
 * cancels leave the state unchanged and only inform the view, so a later processState() call
 * repeats the same step.
 */
package com.yandex.plus.pay.model.google

import android.app.Activity
import android.os.Bundle
import com.android.billingclient.api.BillingResult as h_2
import com.yandex.plus.pay.api.GoogleBuyInfo
import com.yandex.plus.pay.api.Order
import com.yandex.plus.pay.api.ProductType
import com.yandex.plus.pay.api.PurchaseData
import com.yandex.plus.pay.api.StoreBuyResult.BuyStep
import com.yandex.plus.pay.api.StoreBuyResult.ErrorStatus
import com.yandex.plus.pay.model.SdkExecutor
import pay.support.AsyncResult

internal class GooglePayPresenter(
    val activity: Activity,
    val model: PayModel,
    val product: GoogleBuyInfo,
    bundle: Bundle?
) {
    /**
     * Every use goes through ?., so with no view attached the callbacks skip the report but still
     * advance the state.
     */
    var view: PresenterView? = null
    var state: PayState = PayState.CHECK_PENDING
    /**
     * Set by onBought or onRestored, or restored from the bundle; SUBMIT and CONSUME read it with
     * !!, so it must be non-null before either runs.
     */
    var purchase: PurchaseData? = null
    /**
     * Set by onSubmitted; SUCCESS reads it with !!, so CONSUME must have been reached through
     * onSubmitted or a restored order.
     */
    var order: Order? = null

    init {
        if (null != bundle) {
            // A non-null bundle must hold a PayState under this key, since the cast fails on a
            // missing value; the purchase and order keys may be absent and leave those fields
            // null.
            state = bundle.getSerializable("saveStateState") as PayState
            purchase = bundle.getParcelable<PurchaseData>("saveStatePurchase")
            order = bundle.getParcelable<Order>("saveStateOrder")
        }
    }

    val callbacks = object : PayModel.PayModelListener {
        override fun onCancelled() {
            // Reports the step in progress without changing state.
            view?.onStep(toBuyStep(state))
        }

        override fun onBought(purchase: PurchaseData) {
            this@GooglePayPresenter.purchase = purchase
            state = PayState.SUBMIT
            processState()
        }

        // A restored purchase takes the same path as a new one, on to SUBMIT.
        override fun onRestored(purchase: PurchaseData) {
            this@GooglePayPresenter.purchase = purchase
            state = PayState.SUBMIT
            processState()
        }

        override fun onSubmitted(order: Order) {
            this@GooglePayPresenter.order = order
            state = PayState.CONSUME
            processState()
        }

        override fun onConsumed() {
            state = PayState.SUCCESS
            processState()
        }

        // State is left as it was; the view gets both the failing step and the status.
        override fun onError(step: BuyStep, errorStatus: ErrorStatus) {
            view?.onBuyError(errorStatus, step)
        }

        // No earlier purchase was found while in CHECK_PENDING, so the flow moves on to a new
        // purchase.
        override fun onNotFound() {
            state = PayState.BUY
            processState()
        }
    }

    /**
     * Each step first claims the model's progress flag; the model's callbacks clear it before
     * they answer, so a step already running is not started twice.
     */
    @Suppress("ComplexMethod")
    fun processState() {
        when (state) {
            PayState.CHECK_PENDING -> {
                // Work for this step begins only when tryStartProgress() returns false; otherwise
                // the call does nothing.
                if (!model.tryStartProgress()) {
                    // Looks for a purchase stored earlier for this sku, then asks the store
                    PurchaseDbModel.QueryPurchasesTask(
                        model.purchaseDbModel.db, product.id, PayModelRestoreCallback(model, product)
                    ).executeOnExecutor(SdkExecutor.executor)
                }
            }
            PayState.BUY -> {
                val bought = model.lastPurchase
                if (bought != null) {
                    // A purchase already held by the model is reused without a new store flow.
                    model.listener?.onBought(bought)
                } else if (!model.tryStartProgress()) {
                    val store = model.storeModel
                    val details = store.skuDetails
                    if (details == null) {
                        // Details are fetched once and cached in store.skuDetails. "subs" and
                        // "inapp" are the Play Billing product types.
                        val request = store.googleModel.skuList(
                            listOf(product.id),
                            if (product.type == ProductType.SUBSCRIPTION) "subs" else "inapp"
                        )
                        // The success handler gets the activity and product it needs to start the
                        // buy flow; the error handler gets only the store.
                        request.onSuccess(PayStoreModelStartBuyCallback(store, activity, product))
                        request.onError(PayStoreModelStartBuyResultCallback(store))
                    } else {
                        store.launchBuyFlow(activity, details)
                    }
                }
            }
            PayState.SUBMIT -> {
                // Throws if no purchase has been set yet.
                val pending = purchase!!
                val submitted = model.lastOrder
                // An order the model already holds skips a second submit and goes straight to
                // onSubmitted, which moves to CONSUME.
                if (submitted != null) {
                    model.listener?.onSubmitted(submitted)
                } else if (!model.tryStartProgress()) {
                    val task = PayModel.OrderFetchTask(model.billing, pending, PayModelSubmitCallback(model, pending))
                    // The task is stored on the model before it is started.
                    model.currentTask = task
                    task.executeOnExecutor(SdkExecutor.executor)
                }
            }
            PayState.CONSUME -> {
                val bought = purchase!!
                if (!model.tryStartProgress()) {
                    val store = model.storeModel
                    val google = store.googleModel
                    // One result collects the outcome of whichever branch runs below, so the same
                    // two handlers serve the acknowledge, the consume and the already-acknowledged
                    // case.
                    val result = AsyncResult<PurchaseData, h_2>()
                    if (bought.subscription) {
                        // Subscriptions are acknowledged instead of consumed
                        if (bought.acknowledge) {
                            // Nothing to send to the store, so the result succeeds at once.
                            result.succeed(bought)
                        } else {
                            google.billingClient.execute(
                                GoogleModel.AcknowledgeAction(bought),
                                GoogleModel.AcknowledgeSuccess(result, bought),
                                GoogleModel.AcknowledgeFailure(result)
                            )
                        }
                    } else {
                        google.billingClient.execute(
                            GoogleModel.ConsumeAction(bought),
                            GoogleModel.ConsumeSuccess(result, bought),
                            GoogleModel.ConsumeFailure(result)
                        )
                    }
                    result.onSuccess(PayStoreModelConsumeCallback(store, bought))
                    result.onError(PayStoreModelConsumeFailCallback(store, bought))
                }
            }
            // Final state: no store call, only the order handed to the view, with toBuyStep giving
            // null here.
            PayState.SUCCESS ->
                view?.onBuySuccess(order = order!!, step = toBuyStep(state))
        }
    }

    /**
     * CHECK_PENDING is reported to the view as BUY, and SUCCESS has no step, hence the nullable
     * result.
     */
    fun toBuyStep(state: PayState): BuyStep? =
        when (state) {
            PayState.CHECK_PENDING,
            PayState.BUY -> BuyStep.BUY
            PayState.SUBMIT -> BuyStep.SUBMIT
            PayState.CONSUME -> BuyStep.CONSUME
            PayState.SUCCESS -> null
        }

    /**
     * onNotFound leads to BUY, onBought or onRestored to SUBMIT, onSubmitted to CONSUME and
     * onConsumed to SUCCESS; the enum is Serializable, which lets init read it back from the
     * bundle.
     */
    enum class PayState { CHECK_PENDING, BUY, SUBMIT, CONSUME, SUCCESS }

    interface PresenterView {
        /**
         * step is null only when the state is SUCCESS.
         */
        fun onStep(step: BuyStep?)
        fun onBuySuccess(order: Order, step: BuyStep?)
        /**
         * step here is never null, unlike the other two methods.
         */
        fun onBuyError(errorStatus: ErrorStatus, step: BuyStep)
    }
}
