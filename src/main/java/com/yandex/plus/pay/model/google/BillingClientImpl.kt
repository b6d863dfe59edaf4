/*
 * Builds one Play Billing client that reports purchase updates to this object, which hands each
 * update to every registered flow in turn. execute wraps an action in a BillingActionPerformer and
 * starts it, so a caller gives only what to do with the client and the two outcome callbacks.
 */
package com.yandex.plus.pay.model.google

import android.content.Context
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import java.util.concurrent.CopyOnWriteArrayList

/**
 * The Play Billing client with the purchase flows that wait for its updates. Actions run through
 * BillingActionPerformer, which connects the client first.
 */
class BillingClientImpl(context: Context) : PurchasesUpdatedListener {

    /**
     * Copy-on-write, so a listener can remove itself while forEach walks the list, because the
     * walk runs over a snapshot.
     */
    val listeners: MutableList<PurchaseFlow> = CopyOnWriteArrayList()

    val billingClient: BillingClient = BillingClient.newBuilder(context)
        .setListener(this)
        .enablePendingPurchases()
        .build()

    override fun onPurchasesUpdated(result: BillingResult, purchases: MutableList<Purchase>?) {
        listeners.forEach { it.onPurchasesUpdated(result, purchases) }
    }

    internal fun <T> execute(
        action: BillingActionPerformer.ActionCallback<T>.(BillingClientImpl) -> Unit,
        onSuccess: (T) -> Unit,
        onFailure: (BillingResult) -> Unit
    ) {
        // Adapts the receiver-style action to the performer's two-argument form by calling it with
        // the callback as receiver.
        BillingActionPerformer<T>(this, { callback, client -> callback.action(client) }, onSuccess, onFailure).perform()
    }
}
