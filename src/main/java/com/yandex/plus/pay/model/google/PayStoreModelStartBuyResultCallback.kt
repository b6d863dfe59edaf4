/*
 * Passes a BillingResult from starting a purchase to handleBillingResult as step BUY, giving a
 * cancel or a BUY error.
 */
package com.yandex.plus.pay.model.google

import com.android.billingclient.api.BillingResult
import com.yandex.plus.pay.api.StoreBuyResult.BuyStep

class PayStoreModelStartBuyResultCallback(
    private val model: PayStoreModel
) : (BillingResult) -> Unit {
    override fun invoke(result: BillingResult) {
        PayStoreModel.handleBillingResult(model, BuyStep.BUY, result)
    }
}
