/*
 * Completes the availability Single with false, not an error, whatever billing result it receives.
 */
package ru.syreno.billing.model.google

import com.android.billingclient.api.BillingResult
import io.reactivex.SingleEmitter

internal class CheckInAppBillingAvailableError(
    private val emitter: SingleEmitter<Boolean>
) : (BillingResult) -> Unit {

    override fun invoke(p1: BillingResult) = emitter.onSuccess(false)

}
