package com.yandex.plus.pay.model.google

import app.functions2.BillingClientWrapper
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener

/**
 * Hands the store's purchase updates to each listener the wrapper holds at the time.
 */
class PurchasesUpdateListener(private val wrapper: BillingClientWrapper) : PurchasesUpdatedListener {

    override fun onPurchasesUpdated(result: BillingResult, purchases: MutableList<Purchase>?) {
        wrapper.listeners.forEach { it.onPurchasesUpdated(result, purchases) }
    }
}
