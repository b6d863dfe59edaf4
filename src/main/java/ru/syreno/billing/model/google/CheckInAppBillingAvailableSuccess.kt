/*
 * Completes the availability Single with true for any purchase list, even an empty one.
 */
package ru.syreno.billing.model.google

import com.android.billingclient.api.Purchase
import io.reactivex.SingleEmitter

internal class CheckInAppBillingAvailableSuccess(
    private val emitter: SingleEmitter<Boolean>
) : (List<Purchase>) -> Unit {

    override fun invoke(p1: List<Purchase>) = emitter.onSuccess(true)

}
