/*
 * Fails the SKU details Single with a SkuResultException that has a fixed message. Neither the
 * response code nor the debug message is kept.
 */
package ru.syreno.billing.model.google

import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.SkuDetails
import io.reactivex.SingleEmitter
import ru.syreno.billing.api.BillingException

internal class SkuDetailsErrorCallback(
    private val emitter: SingleEmitter<List<SkuDetails>>
) : (BillingResult) -> Unit {

    override fun invoke(billingResult: BillingResult) =
        emitter.onError(BillingException.SkuResultException("SkuRequest failed"))

}
