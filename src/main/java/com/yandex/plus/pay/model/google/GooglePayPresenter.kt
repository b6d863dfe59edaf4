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
import security.singletonListOf
import pay.support.AsyncResult

/**
 * Drives one purchase through CHECK_PENDING, BUY, SUBMIT, CONSUME and SUCCESS. Each listener
 * callback stores its result, sets the next state and calls processState again.
 */
class GooglePayPresenter(
    val activity: Activity,
    val model: PayModel,
    val product: GoogleBuyInfo,
    bundle: Bundle?
) {
    var view: PresenterView? = null
    var state: PayState = PayState.CHECK_PENDING
    var purchase: PurchaseData? = null
    var order: Order? = null

    init {
        if (null != bundle) {
            // A non-null bundle must hold all three keys as they were saved. A missing
            // "saveStateState" makes the cast to PayState throw.
            state = bundle.getSerializable("saveStateState") as PayState
            purchase = bundle.getParcelable<PurchaseData>("saveStatePurchase")
            order = bundle.getParcelable<Order>("saveStateOrder")
        }
    }

    val callbacks = object : PayModel.PayModelListener {
        override fun onCancelled() {
            // Cancelling leaves state unchanged, so a later processState call resumes the same
            // step.
            view?.onStep(toBuyStep(state))
        }

        override fun onBought(purchase: PurchaseData) {
            this@GooglePayPresenter.purchase = purchase
            state = PayState.SUBMIT
            processState()
        }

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

        // An error does not advance state, so the next processState call retries the step that
        // failed.
        override fun onError(step: BuyStep, errorStatus: ErrorStatus) {
            view?.onBuyError(errorStatus, step)
        }

        override fun onNotFound() {
            state = PayState.BUY
            processState()
        }
    }

    @Suppress("ComplexMethod")
    fun processState() {
        when (state) {
            PayState.CHECK_PENDING -> {
                // Once the model is released, processState starts no work for this state.
                if (!model.isReleased()) {
                    val pending = model.purchase
                    if (pending == null) {
                        // Look for a purchase stored earlier for this sku
                        PurchaseDbModel.FindPurchaseTask(model.purchaseDb.database(), product.sku) { found ->
                            if (found == null) {
                                model.listener?.onNotFound()
                            } else {
                                model.purchase = found
                                model.listener?.onRestored(found)
                            }
                        }.executeOnExecutor(SdkExecutor.executor())
                    } else {
                        // A purchase already held by the model is reused without querying the
                        // database.
                        model.listener?.onRestored(pending)
                    }
                }
            }
            PayState.BUY -> {
                if (!model.isReleased()) {
                    val bought = model.purchase
                    if (bought == null) {
                        val store = model.storeModel
                        val details = store.skuDetails
                        if (details == null) {
                            // Details are fetched once and cached in store.skuDetails. "subs" and
                            // "inapp" are the Play Billing product types. If no returned entry
                            // matches the sku, no purchase is launched.
                            val request = store.googleModel.querySkuDetails(
                                singletonListOf(product.sku),
                                if (product.type == ProductType.SUBSCRIPTION) "subs" else "inapp"
                            )
                            request.onSuccess { detailsList ->
                                detailsList.firstOrNull { it.sku == product.sku }?.let {
                                    store.skuDetails = it
                                    store.launchBuy(activity, it)
                                }
                            }
                            request.onError { error -> store.onBuyError(error) }
                        } else {
                            store.launchBuy(activity, details)
                        }
                    } else {
                        model.listener?.onBought(bought)
                    }
                }
            }
            PayState.SUBMIT -> {
                // SUBMIT and CONSUME need purchase to be set. It is set by onBought, onRestored or
                // the saved bundle before either state is reached.
                val pending = purchase!!
                if (!model.isReleased()) {
                    val submitted = model.order
                    if (submitted == null) {
                        // Only one submit request runs at a time
                        if (model.submitTask == null) {
                            val task = PayModel.SubmitTask(model.api, pending) { result ->
                                model.submitTask = null
                                model.order = result
                                model.listener?.onSubmitted(result)
                            }
                            model.submitTask = task
                            task.executeOnExecutor(SdkExecutor.executor())
                        }
                    } else {
                        model.listener?.onSubmitted(submitted)
                    }
                }
            }
            PayState.CONSUME -> {
                val bought = purchase!!
                if (!model.isReleased()) {
                    val store = model.storeModel
                    val google = store.googleModel
                    val result: AsyncResult<PurchaseData, h_2>
                    if (bought.isSubscription) {
                        // Subscriptions are acknowledged instead of consumed
                        result = AsyncResult()
                        if (bought.isAcknowledged) {
                            // An already acknowledged subscription resolves at once, with no
                            // billing call.
                            result.resolve(bought)
                        } else {
                            google.billingConnection().execute(
                                { client -> client.acknowledgePurchase(bought) },
                                { result.resolve(bought) },
                                { error -> result.reject(error) }
                            )
                        }
                    } else {
                        result = AsyncResult()
                        google.billingConnection().execute(
                            { client -> client.consumePurchase(bought) },
                            { result.resolve(bought) },
                            { error -> result.reject(error) }
                        )
                    }
                    // Both branches report through these same handlers.
                    result.onSuccess { store.onConsumed(bought) }
                    result.onError { error -> store.onConsumeError(bought, error) }
                }
            }
            PayState.SUCCESS ->
                view?.onBuySuccess(order = order!!, step = toBuyStep(state))
        }
    }

    /**
     * CHECK_PENDING and BUY both report the BUY step. SUCCESS has no step and maps to null.
     */
    fun toBuyStep(state: PayState): BuyStep? =
        when (state) {
            PayState.CHECK_PENDING,
            PayState.BUY -> BuyStep.BUY
            PayState.SUBMIT -> BuyStep.SUBMIT
            PayState.CONSUME -> BuyStep.CONSUME
            PayState.SUCCESS -> null
        }

    enum class PayState { CHECK_PENDING, BUY, SUBMIT, CONSUME, SUCCESS }

    interface PresenterView {
        fun onStep(step: BuyStep?)
        fun onBuySuccess(order: Order, step: BuyStep?)
        fun onBuyError(errorStatus: ErrorStatus, step: BuyStep)
    }
}
