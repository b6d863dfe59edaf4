/*
 * Runs the Google Play buy flow for one SkuDetails and turns billing outcomes into StoreListener
 * events. launchBuyFlow nests two AsyncResults: the outer one carries a launch failure as a
 * BillingResult, and the inner one carries the bought purchase or a PayFailReason.
 * handleBillingResult maps a BillingResult to onCancelled or to onError for a given step, and the
 * restore and start-buy callbacks reuse it.
 */
package com.yandex.plus.pay.model.google

import android.app.Activity
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.SkuDetails
import com.yandex.plus.pay.api.PurchaseData
import com.yandex.plus.pay.api.StoreBuyResult.BuyStep
import com.yandex.plus.pay.api.StoreBuyResult.ErrorStatus
import pay.support.AsyncResult
import pay.support.ReporterHolder

class PayStoreModel(
    val googleModel: GoogleModel,
    val accountId: String?,
) {

    interface StoreListener {
        fun onCancelled()
        fun onBought(purchase: PurchaseData)
        fun onRestored(purchase: PurchaseData)
        fun onError(step: BuyStep, status: ErrorStatus)
        fun onConsumed(purchase: PurchaseData)
        fun onNotFound()
    }

    var listener: StoreListener? = null

    /**
     * Written by PayStoreModelStartBuyCallback, which sets it to null when the lookup did not
     * yield exactly one item.
     */
    var skuDetails: SkuDetails? = null

    fun launchBuyFlow(activity: Activity, purchaseDetails: SkuDetails) {
        val newFlow = AsyncResult<AsyncResult<PurchaseData, GoogleModel.PayFailReason>, BillingResult>()
        val purchase = AsyncResult<PurchaseData, GoogleModel.PayFailReason>()
        // The outer result is completed with the inner one before billing is called. PurchaseFlow
        // and BuyResultHandler both receive these same objects.
        newFlow.succeed(purchase)
        val launchResult = PurchaseFlow(
            googleModel, newFlow, purchase, purchaseDetails, accountId
        )
        googleModel.billingClient.execute(
            GoogleModel.BuyAction(activity, accountId, purchaseDetails),
            GoogleModel.BuyListenerRegistration(googleModel, launchResult),
            GoogleModel.BuyResultHandler(newFlow)
        )
        // Inside this lambda, launchResult is the inner AsyncResult passed to succeed, not the
        // PurchaseFlow value of the same name.
        newFlow.onSuccess { launchResult ->
            launchResult.onSuccess { boughtPurchase ->
                listener?.onBought(boughtPurchase)
            }
            launchResult.onError {
                when (it) {
                    GoogleModel.PayFailReason.NO_PURCHASE_OR_NOT_VALID -> listener?.onError(
                        step = BuyStep.BUY,
                        status = ErrorStatus.BILLING_INTERNAL_ERROR
                    )
                    GoogleModel.PayFailReason.UNSPECIFIED_ERROR -> listener?.onError(
                        step = BuyStep.BUY,
                        status = ErrorStatus.PURCHASE_UNSPECIFIED_STATE
                    )
                    else -> { }
                }
            }
        }
        newFlow.onError {
            handleBillingResult(this, BuyStep.BUY, it)
        }
    }

    companion object {
        /** Logs a billing result and reports it to the listener as a cancel or an error of [step]. */
        internal fun handleBillingResult(
            model: PayStoreModel, step: BuyStep, result: BillingResult
        ) {
            // Logged for every result, cancels included.
            ReporterHolder.reporter?.log(result.debugMessage)

            // A user cancel reaches onCancelled rather than onError. For example,
            // SERVICE_DISCONNECTED at step RESTORE becomes onError(RESTORE, CONNECTION_ERROR), and
            // any code not listed becomes BILLING_INTERNAL_ERROR.
            when (result.responseCode) {
                BillingClient.BillingResponseCode.USER_CANCELED ->
                    model.listener?.onCancelled()
                else -> {
                    val status = when (result.responseCode) {
                        BillingClient.BillingResponseCode.FEATURE_NOT_SUPPORTED,
                        BillingClient.BillingResponseCode.BILLING_UNAVAILABLE ->
                            ErrorStatus.BILLING_UNAVAILABLE
                        BillingClient.BillingResponseCode.SERVICE_DISCONNECTED,
                        BillingClient.BillingResponseCode.SERVICE_UNAVAILABLE,
                        BillingClient.BillingResponseCode.ERROR ->
                            ErrorStatus.CONNECTION_ERROR
                        BillingClient.BillingResponseCode.USER_CANCELED ->
                            ErrorStatus.CANCEL
                        BillingClient.BillingResponseCode.ITEM_UNAVAILABLE ->
                            ErrorStatus.PRODUCT_UNAVAILABLE
                        BillingClient.BillingResponseCode.DEVELOPER_ERROR,
                        BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED ->
                            ErrorStatus.BILLING_INTERNAL_ERROR
                        else -> ErrorStatus.BILLING_INTERNAL_ERROR
                    }
                    model.listener?.onError(
                        step = step,
                        status = status
                    )
                }
            }
        }
    }
}
