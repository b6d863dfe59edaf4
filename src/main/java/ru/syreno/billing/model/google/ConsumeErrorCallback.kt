/*
 * Fails the consume Single with a PurchaseConsumeException that has a fixed message. The billing
 * result's code and debug message are dropped.
 */
package ru.syreno.billing.model.google

import com.android.billingclient.api.BillingResult
import io.reactivex.SingleEmitter
import ru.syreno.billing.api.BillingException
import ru.syreno.billing.api.PurchaseData

internal class ConsumeErrorCallback(
    private val emitter: SingleEmitter<PurchaseData>
) : (BillingResult) -> Unit {

    override fun invoke(p1: BillingResult) = emitter.onError(BillingException.PurchaseConsumeException("Consume error"))

}
