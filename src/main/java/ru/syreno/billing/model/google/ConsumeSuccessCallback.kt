/*
 * Completes the consume Single with the purchase given at construction and ignores the Unit it
 * receives.
 */
package ru.syreno.billing.model.google

import io.reactivex.SingleEmitter
import ru.syreno.billing.api.PurchaseData

internal class ConsumeSuccessCallback(
    val emitter: SingleEmitter<PurchaseData>,
    private val purchase: PurchaseData
) : (Unit) -> Unit {

    override fun invoke(p1: Unit) = emitter.onSuccess(purchase)

}
