/*
 * Maps a failed restore purchases query to a cancel or a RESTORE error through
 * handleBillingResult; PayModelRestoreCallback registers it as that query's error handler.
 */
package com.yandex.plus.pay.model.google

import com.android.billingclient.api.BillingResult
import com.yandex.plus.pay.api.StoreBuyResult.BuyStep

class PayStoreModelStartRestoreErrorCallback(
    private val model: PayStoreModel
) : (BillingResult) -> Unit {
    override fun invoke(result: BillingResult) {
        PayStoreModel.handleBillingResult(model, BuyStep.RESTORE, result)
    }
}
