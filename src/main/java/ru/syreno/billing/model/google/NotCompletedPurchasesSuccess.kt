/*
 * Completes the Single with the received purchase list as it is, so an empty list counts as
 * success.
 */
package ru.syreno.billing.model.google

import com.android.billingclient.api.Purchase
import io.reactivex.SingleEmitter

internal class NotCompletedPurchasesSuccess(
    private val emitter: SingleEmitter<List<Purchase>>
) : (List<Purchase>) -> Unit {

    override fun invoke(p1: List<Purchase>) = emitter.onSuccess(p1)

}
