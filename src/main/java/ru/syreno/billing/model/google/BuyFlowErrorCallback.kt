/*
 * Fails the purchase Single with a PurchaseBuyException whenever a billing result reaches it.
 */
package ru.syreno.billing.model.google

import com.android.billingclient.api.BillingResult
import io.reactivex.SingleEmitter
import ru.syreno.billing.api.BillingException
import ru.syreno.billing.api.PurchaseData

internal class BuyFlowErrorCallback(
    private val emitter: SingleEmitter<PurchaseData>
) : (BillingResult) -> Unit {

    /**
     * The result is never read, so every response code leads to the same fixed error.
     */
    override fun invoke(p1: BillingResult) =
        emitter.onError(BillingException.PurchaseBuyException("Buying flow error"))

}
