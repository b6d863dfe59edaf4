/*
 * Hosts one purchase flow for the PayModel that is registered under the token passed in the
 * intent. It builds a GooglePayPresenter whose view callbacks wrap each outcome in a
 * StoreBuyResult, set RESULT_OK and finish the activity. The model's listener is attached in
 * onStart and cleared in onStop, so the presenter receives model events only while the activity is
 * started. Presenter state, purchase and order are saved with the instance state, and finishing
 * removes the model from the registry.
 */
package com.yandex.plus.pay.model.google

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.yandex.plus.pay.api.GoogleBuyInfo
import com.yandex.plus.pay.api.Order
import com.yandex.plus.pay.api.StoreBuyResult

internal class GooglePayActivity : Activity() {

    private var token: Int? = null

    private var presenter: GooglePayPresenter? = null

    // Unregisters the model bound to this activity's token.
    override fun finish() {
        super.finish()

        token?.let { GoogleBillingGate.models.remove(it) }
    }

    override fun onBackPressed() {
        presenter?.view?.onStep(step = presenter!!.toBuyStep(presenter!!.state))
    }

    override fun onCreate(state: Bundle?) {
        super.onCreate(state)
        // -1 marks an intent that has no token extra, which leaves token null so that finish()
        // removes nothing.
        token = intent.getIntExtra(EXTRA_TOKEN, -1).let { if (it == -1) null else it }
        val extraToken: Int = intent.getIntExtra(EXTRA_TOKEN, -1)

        // Without a registered model, the activity finishes at once and presenter stays null,
        // which makes the lifecycle methods below do nothing. A missing product extra makes the
        // `!!` throw.
        val model = GoogleBillingGate.models[extraToken] ?: return finish()
        val purchase = intent.getParcelableExtra<GoogleBuyInfo>(EXTRA_PRODUCT)!!

        // state is null on first launch and is the saved bundle after recreation.
        presenter = GooglePayPresenter(
            activity = this,
            model = model,
            product = purchase,
            bundle = state
        ).also {
            it.view = object : GooglePayPresenter.PresenterView {
                override fun onBuyError(status: StoreBuyResult.ErrorStatus, step: StoreBuyResult.BuyStep) {
                    with(Intent()) {
                        // Every outcome uses RESULT_OK, so the caller tells them apart only by the
                        // order and errorStatus fields in the result extra.
                        putExtra(EXTRA_RESULT, StoreBuyResult(order = null, errorStatus = status, buyStep = step))
                        setResult(RESULT_OK, this)
                    }
                    finish()
                }

                override fun onBuySuccess(order: Order, step: StoreBuyResult.BuyStep?) {
                    with(Intent()) {
                        putExtra(EXTRA_RESULT, StoreBuyResult(order = order, errorStatus = null, buyStep = step))
                        setResult(RESULT_OK, this)
                    }
                    finish()
                }

                // Every step reported here, including the one sent on back press, ends the flow as
                // a CANCEL result that carries that step.
                override fun onStep(step: StoreBuyResult.BuyStep?) {
                    with(Intent()) {
                        putExtra(EXTRA_RESULT, StoreBuyResult(
                            order = null,
                            errorStatus = StoreBuyResult.ErrorStatus.CANCEL,
                            buyStep = step
                        ))
                        setResult(RESULT_OK, this)
                    }
                    finish()
                }
            }
        }
    }

    override fun onStart() {
        super.onStart()
        presenter?.run {
            val callbacks = callbacks
            model.listener = callbacks
            // The listener is set before processState runs, so any events the model produces while
            // the state is processed reach the presenter's callbacks.
            presenter!!.processState()
        }
    }

    override fun onStop() {
        super.onStop()
        presenter?.run {
            model.listener = null
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        presenter?.run {
            with(outState) {
                // These three values are saved under their own keys, separate from the token and
                // product keys used for the intent extras.
                putSerializable(EXTRA_STATE_STATE, presenter!!.state)
                putParcelable(EXTRA_STATE_PURCHASE, presenter!!.purchase)
                putParcelable(EXTRA_STATE_ORDER, presenter!!.order)
            }
        }
    }

    private companion object {
        private const val EXTRA_TOKEN = "extraToken"
        private const val EXTRA_PRODUCT = "extraProduct"
        private const val EXTRA_RESULT = "extraResult"
        private const val EXTRA_STATE_STATE = "saveStateState"
        private const val EXTRA_STATE_PURCHASE = "saveStatePurchase"
        private const val EXTRA_STATE_ORDER = "saveStateOrder"
    }
}
